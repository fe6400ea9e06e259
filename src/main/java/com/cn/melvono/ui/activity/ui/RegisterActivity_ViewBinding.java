/*
 * Binds the registration screen's views onto a RegisterActivity: phone, code and two password
 * EditTexts, a countdown view and a commit button. Lookups run in the order written, and each
 * throws if its id is missing or of the wrong type, so binding stops at the first mismatch and
 * later fields stay unassigned. The countdown and commit views get debounced listeners that
 * forward to the activity's onClick. They are remembered here so unbind can clear them. unbind is
 * valid once: it nulls six activity fields, then detaches both listeners.
 */
package com.cn.melvono.ui.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.widget.view.CountdownView;

public final class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * These fields hold the only references this binding needs to undo the click wiring, because
     * the activity's own fields are nulled first.
     */
    private View countdownView;
    private View commitView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mPhoneView'", EditText.class);
        // The failure message names both the field and the onClick method, since this one view
        // serves both bindings.
        View countdownView = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onClick'");
        target.mCountdownView = Utils.castView(countdownView, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
        this.countdownView = countdownView;
        countdownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mCodeView'", EditText.class);
        target.mPasswordView1 = Utils.findRequiredViewAsType(source, R.id.et_register_password1, "field 'mPasswordView1'", EditText.class);
        target.mPasswordView2 = Utils.findRequiredViewAsType(source, R.id.et_register_password2, "field 'mPasswordView2'", EditText.class);
        // The commit button follows the same pattern as the countdown, so a tap on either view
        // reaches the same onClick.
        View commitView = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(commitView, R.id.btn_register_commit, "field 'mCommitView'", Button.class);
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
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneView = null;
        target.mCountdownView = null;
        target.mCodeView = null;
        target.mPasswordView1 = null;
        target.mPasswordView2 = null;
        target.mCommitView = null;

        // Listener removal uses this binding's own references, so it still works after the
        // activity's fields have been set to null.
        this.countdownView.setOnClickListener(null);
        this.countdownView = null;
        this.commitView.setOnClickListener(null);
        this.commitView = null;
    }
}
