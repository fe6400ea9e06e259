/*
 * Stand-in for the okhttputils library's OkHttpUtils (com.zhy.http.okhttp), which no registry
 * serves; written from the app's calls, on okhttp3.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Builds requests (post(), get()), runs them on OkHttp's threads and answers their callbacks on
 * the main thread.
 */
public class OkHttpUtils {

    private static OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    /** A form post; a multipart one once a file is added. */
    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder("POST");
    }

    /** A get; the params go into the query. */
    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder("GET");
    }

    /** Stops the waiting and running requests made with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Runs on the main thread. */
    public void runOnMainThread(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    /**
     * Sends the request. An answer with a 2xx code goes through the callback's
     * parseNetworkResponse (on OkHttp's thread) to onResponse; a failure, another code or a
     * parsing error to onError. A multipart upload reports its progress to inProgress.
     */
    public <T> void execute(Request request, final Callback<T> callback, final int id) {
        if (request.body() instanceof MultipartBody) {
            request = request.newBuilder().post(new ProgressBody(request.body(), callback, id)).build();
        }
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    runOnMainThread(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    sendError(call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendError(final Call call, final Exception e, final Callback<?> callback, final int id) {
        if (!call.isCanceled()) {
            runOnMainThread(() -> callback.onError(call, e, id));
        }
    }

    /** Counts the bytes of a body as they are sent and reports them to the callback. */
    private class ProgressBody extends RequestBody {

        private final RequestBody mBody;
        private final Callback<?> mCallback;
        private final int mId;

        ProgressBody(RequestBody body, Callback<?> callback, int id) {
            mBody = body;
            mCallback = callback;
            mId = id;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long mWritten;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    final float progress = (float) mWritten / total;
                    runOnMainThread(() -> mCallback.inProgress(progress, total, mId));
                }
            });
            mBody.writeTo(counting);
            counting.flush();
        }
    }
}
