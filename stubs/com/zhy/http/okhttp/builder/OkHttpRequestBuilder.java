/*
 * Stand-in for the okhttputils library's request builders (com.zhy.http.okhttp), which no
 * registry serves; written from the app's calls, on okhttp3.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Collects a request: url, tag, params (each value sent as its String.valueOf), headers, files
 * or a JSON content. Files make a post multipart; content makes it a JSON post.
 */
public class OkHttpRequestBuilder {

    private final String mMethod;
    private String mUrl;
    private Object mTag;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final Request.Builder mRequest = new Request.Builder();
    private MultipartBody.Builder mFiles;
    private String mContent;

    public OkHttpRequestBuilder(String method) {
        mMethod = method;
    }

    public OkHttpRequestBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public OkHttpRequestBuilder tag(Object tag) {
        mTag = tag;
        return this;
    }

    public OkHttpRequestBuilder params(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                mParams.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return this;
    }

    public OkHttpRequestBuilder addHeader(String name, String value) {
        mRequest.addHeader(name, value);
        return this;
    }

    public OkHttpRequestBuilder addFile(String name, String filename, File file) {
        if (mFiles == null) {
            mFiles = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        // This stub gives every file part the type application/octet-stream, whereas okhttputils
        // guesses each part's type from its file name.
        mFiles.addFormDataPart(name, filename,
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    /** The whole body of a post, as JSON text. */
    public OkHttpRequestBuilder content(String json) {
        mContent = json;
        return this;
    }

    public RequestCall build() {
        if (mTag != null) {
            mRequest.tag(mTag);
        }
        if ("GET".equals(mMethod)) {
            HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            return new RequestCall(mRequest.url(url.build()).get().build());
        }
        RequestBody body;
        if (mContent != null) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mContent);
        } else if (mFiles != null) {
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                mFiles.addFormDataPart(param.getKey(), param.getValue());
            }
            body = mFiles.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        return new RequestCall(mRequest.url(mUrl).post(body).build());
    }
}
