/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface, which no registry serves. The real
 * one registers the device with JPush's push servers, which are not here. Written from the app's
 * calls: only the members it uses.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push registration without a push server: the device is never registered, so, as with the
 * real library before its registration completes, the registration id is empty.
 */
public final class JPushInterface {

    /** The broadcast that delivers a custom message to the app's receiver. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** The custom message's text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** The custom message's extra fields, as JSON text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private JPushInterface() {
    }

    /** Starts push registration; with no push server here it never completes. */
    public static void init(Context context) {
    }

    /** The id the push server gave this device: empty, since it was never registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
