package com.cn.melvono.common;

import android.app.Application;
import android.content.Context;

import com.cn.melvono.utils.SPUtils;

/**
 * The application: sets up what the screens use statically.
 */
public class MyApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        SPUtils.init(this);
    }

    public static Context getMyContext() {
        return sContext;
    }
}
