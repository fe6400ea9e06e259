/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask. The served SDK opens Alipay's cashier and
 * needs Alipay's servers; billing cannot run here. Written from the app's calls: only the members
 * it uses.
 */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * A payment that is never paid: every order ends as cancelled by the user (result status 6001),
 * answered at once.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays orderInfo and answers the outcome as {@code resultStatus={…};memo={…};result={…}}.
     * Here it is always {@code resultStatus={6001};memo={用户中途取消};result={}}.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
