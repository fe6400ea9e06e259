/*
 * Sends error-level messages to Logcat under a caller-chosen tag.
 */
package com.cn.melvono.utils;

import android.util.Log;

/**
 * Log shortcut.
 */
public final class L {

    private L() {
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(msg));
    }
}
