/*
 * Binds the title bar, phone field, code field and countdown view by id into the activity's
 * fields, and nulls all four on unbind. The one-argument constructor uses the window's decor view
 * as the root.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.CountdownView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if its view is missing or has another type, so a
        // layout without these ids fails at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", EditText.class);
        target.mAuthCode = Utils.findRequiredViewAsType(source, R.id.mAuthCode, "field 'mAuthCode'", EditText.class);
        target.countdown = Utils.findRequiredViewAsType(source, R.id.cv_register_countdown, "field 'countdown'", CountdownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // unbind is single-use; target is nulled, so a repeat throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.mPhone = null;
        target.mAuthCode = null;
        target.countdown = null;
    }
}
