package com.cn.melvono.biz;

import android.app.Activity;

import com.cn.melvono.net.errer.RetrofitException;
import com.cn.melvono.utils.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * Sends the presenter's requests with OkHttpUtils, tagged with the activity (so that
 * OkHttpUtils.cancelTag(activity) stops them). The map's values go out as their String.valueOf;
 * a null map sends no parameters. The answer's text reaches the listener on the main thread, or
 * the message RetrofitException gives for what went wrong.
 */
public class PublicInterfaceBizImpl implements PublicInterfaceBiz {

    @Override
    public void publicPostRequest(Activity activity, Map<String, Object> map, String url, OnRequestListener requestListener) {
        OkHttpUtils.post().url(url).tag(activity).params(map).build().execute(answer(requestListener));
    }

    /**
     * Also sends the signed-in user's token (saved as "authorization" at login) in the
     * authorization header.
     */
    @Override
    public void publicTokenPostRequest(Activity activity, Map<String, Object> map, String url, OnRequestListener requestListener) {
        OkHttpUtils.post().url(url).tag(activity).params(map)
                .addHeader("authorization", SPUtils.getString("authorization", ""))
                .build().execute(answer(requestListener));
    }

    @Override
    public void publicGetRequest(Activity activity, Map<String, Object> map, String url, OnRequestListener requestListener) {
        OkHttpUtils.get().url(url).tag(activity).params(map).build().execute(answer(requestListener));
    }

    /**
     * Posts the map as one JSON text.
     */
    @Override
    public void publicPostStringRequest(Activity activity, Map<String, Object> map, String url, OnRequestListener requestListener) {
        OkHttpUtils.post().url(url).tag(activity).content(new Gson().toJson(map)).build().execute(answer(requestListener));
    }

    private static StringCallback answer(final OnRequestListener requestListener) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                requestListener.onRequesError(RetrofitException.retrofitException(e).message);
            }

            @Override
            public void onResponse(String response, int id) {
                requestListener.onRequesSuccess(response);
            }
        };
    }
}
