package com.cn.melvono.helper;

import android.os.SystemClock;

/**
 * Tells a second press within a short time from a first one ("press again to exit").
 */
public final class DoubleClickHelper {

    private static final long INTERVAL = 1500;
    private static long sLastClickTime;

    private DoubleClickHelper() {
    }

    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = sLastClickTime != 0 && now - sLastClickTime < INTERVAL;
        sLastClickTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
