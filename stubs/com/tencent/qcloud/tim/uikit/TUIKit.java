/*
 * Stand-in for TUIKit's TUIKit (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/** The kit's entry point: start-up and sign-in. */
public class TUIKit {

    private static Context sAppContext;

    /**
     * Starts the kit and the IM SDK; call it once from the Application's onCreate.
     *
     * @param sdkAppID the app's IM app id (there's no cloud here to give it to)
     */
    public static void init(Context context, int sdkAppID) {
        sAppContext = context.getApplicationContext();
        TIMManager.getInstance().init(sAppContext);
    }

    /** Signs the user in to IM; the sign-in service accepts any user and signature. */
    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
