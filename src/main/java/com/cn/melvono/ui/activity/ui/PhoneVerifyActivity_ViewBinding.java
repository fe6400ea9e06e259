/*
 * Binds the phone-verification screen's views onto a PhoneVerifyActivity: a phone TextView, a code
 * input, a countdown view and a commit button. The countdown and commit views get debounced click
 * listeners that both forward to the activity's onClick. This binding keeps its own references to
 * those two views so unbind can detach the listeners. unbind nulls the four activity fields, then
 * removes both listeners, and throws if called a second time.
 */
package com.cn.melvono.ui.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.widget.view.CountdownView;

public final class PhoneVerifyActivity_ViewBinding implements Unbinder {
    private PhoneVerifyActivity target;

    private View countdownView;
    private View commitView;

    @UiThread
    public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
        // The decor view covers the whole window, so any view in the activity's inflated layout
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
        this.target = target;

        // The phone is bound as a TextView here, not an EditText, and castView throws if the view
        // under this id is not a TextView.
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.tv_phone_verify_phone, "field 'mPhoneView'", TextView.class);
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_phone_verify_code, "field 'mCodeView'", EditText.class);
        View countdownView = Utils.findRequiredView(source, R.id.cv_phone_verify_countdown, "field 'mCountdownView' and method 'onClick'");
        target.mCountdownView = Utils.castView(countdownView, R.id.cv_phone_verify_countdown, "field 'mCountdownView'", CountdownView.class);
        this.countdownView = countdownView;
        // Because clicks go through doClick, rapid repeat taps on the countdown, such as a double
        // tap, reach onClick once.
        countdownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View commitView = Utils.findRequiredView(source, R.id.btn_phone_verify_commit, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(commitView, R.id.btn_phone_verify_commit, "field 'mCommitView'", Button.class);
        this.commitView = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneVerifyActivity target = this.target;
        // Guards against double unbind. The later setOnClickListener calls would otherwise
        // dereference the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneView = null;
        target.mCodeView = null;
        target.mCountdownView = null;
        target.mCommitView = null;

        this.countdownView.setOnClickListener(null);
        this.countdownView = null;
        this.commitView.setOnClickListener(null);
        this.commitView = null;
    }
}
