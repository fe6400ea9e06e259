/*
 * Wraps one private SharedPreferences file named "config" behind static getters and setters. init
 * must run first, because every other method reads sPreferences and throws NullPointerException
 * while it is null.
 */
package com.cn.melvono.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one SharedPreferences file, opened by MyApplication at start-up.
 */
public final class SPUtils {

    /**
     * Shared by all callers; replaced on each init call.
     */
    private static SharedPreferences sPreferences;

    private SPUtils() {
    }

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        return sPreferences.contains(key);
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sPreferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }

    public static void removeAll() {
        // Removes every key in the file, not only the ones this app wrote through these helpers.
        sPreferences.edit().clear().apply();
    }
}
