package com.cn.melvono.net;

import android.os.Handler;
import android.os.Looper;

import com.cn.melvono.network.ServerUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the app's Retrofit service: ServerUrl.defaultIp as the base URL, answers parsed with
 * Gson, callbacks on the main thread.
 */
public class CreateRequestEntity {

    private static WebRestApi sWebService;

    public static WebRestApi getWebService() {
        if (sWebService == null) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            sWebService = new Retrofit.Builder()
                    .baseUrl(ServerUrl.defaultIp)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(WebRestApi.class);
        }
        return sWebService;
    }
}
