/*
 * Stand-in for the okhttputils library's RequestCall (com.zhy.http.okhttp), which no registry
 * serves; written from the app's calls, on okhttp3.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Request;

/** A built request, sent by execute. */
public class RequestCall {

    private final Request mRequest;

    public RequestCall(Request request) {
        mRequest = request;
    }

    public void execute(Callback<?> callback) {
        OkHttpUtils.getInstance().execute(mRequest, callback, 0);
    }
}
