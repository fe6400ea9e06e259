package com.cn.melvono.biz;

import android.app.Activity;

import java.util.Map;

/**
 * Every request reports through OnRequestListener, and a successful body arrives as a raw string
 * for the caller to parse.
 */
public interface PublicInterfaceBiz {

    /**
     * 公共的post请求接口
     *
     * @param activity
     * @param map
     * @param url
     * @param requestListener
     */
    void publicPostRequest(Activity activity, final Map<String, Object> map, final String url, final OnRequestListener requestListener);

    /**
     * 公共的post请求接口里面的token值请求
     *
     * @param activity
     * @param map
     * @param url
     * @param requestListener
     */
    void publicTokenPostRequest(Activity activity, final Map<String, Object> map, final String url, final OnRequestListener requestListener);


    /**
     * 公共的get请求接口
     *
     * @param activity
     * @param map
     * @param url
     * @param requestListener
     */
    void publicGetRequest(Activity activity, final Map<String, Object> map, final String url, final OnRequestListener requestListener);


    /**
     * 公共的post字符串请求接口
     *
     * @param activity
     * @param map
     * @param url
     * @param requestListener
     */
    void publicPostStringRequest(Activity activity, final Map<String, Object> map, final String url, final OnRequestListener requestListener);

    /**
     * Implementers must override these exact method names. An error arrives only as a message
     * string, with no status code.
     */
    interface OnRequestListener {
        void onRequesSuccess(String string);

        void onRequesError(String errorMessage);
    }
}
