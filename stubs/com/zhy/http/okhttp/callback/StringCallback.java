/*
 * Stand-in for the okhttputils library's StringCallback (com.zhy.http.okhttp), which no registry
 * serves; written from the app's calls, on okhttp3.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/** Answers with the body's text. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
