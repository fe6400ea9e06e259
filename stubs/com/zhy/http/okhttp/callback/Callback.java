/*
 * Stand-in for the okhttputils library's Callback (com.zhy.http.okhttp), which no registry
 * serves; written from the app's calls, on okhttp3.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * What a request answers. parseNetworkResponse runs on OkHttp's thread, the others on the main
 * thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** The part of the upload (or download) done so far, 0 to 1, of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }
}
