package com.cn.melvono.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id, sent with the login.
 */
public final class GetDeviceId {

    private GetDeviceId() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
