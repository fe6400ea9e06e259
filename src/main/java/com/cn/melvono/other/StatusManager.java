package com.cn.melvono.other;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The loading state of a screen: a progress dialog with a text while something is being loaded.
 */
public class StatusManager {

    private ProgressDialog mDialog;

    public void showLoading(Activity activity, CharSequence text) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(activity);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(text);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void showComplete() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
