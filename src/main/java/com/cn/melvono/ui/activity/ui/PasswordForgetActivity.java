/*
 * Handles the first reset step in one click handler shared by the countdown and commit views. The
 * phone number is checked first for both; the countdown view then sends an SMS code, while commit
 * also needs a code and passes phone and code as extras to PasswordResetActivity before closing
 * this screen.
 */
package com.cn.melvono.ui.activity.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.hjq.widget.view.CountdownView;

/**
 * 忘记密码, first step: the phone number and its SMS code; the new password comes next, in
 * {@link PasswordResetActivity}.
 */
public final class PasswordForgetActivity extends MyActivity {

    EditText mPhoneView;
    EditText mCodeView;
    CountdownView mCountdownView;
    Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected void initView() {
        setTitle("忘记密码");
    }

    @Override
    protected void initData() {
    }

    public void onClick(View v) {
        String phone = SmsCode.phoneOf(this, mPhoneView, mCountdownView);
        // A null phone means SmsCode.phoneOf did not accept the input, and neither the send nor
        // the commit runs.
        if (phone == null) {
            return;
        }
        if (v == mCountdownView) {
            SmsCode.send(this, phone, mCountdownView);
            return;
        }
        String code = mCodeView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        startActivity(new Intent(this, PasswordResetActivity.class)
                .putExtra(PasswordResetActivity.KEY_PHONE, phone)
                .putExtra(PasswordResetActivity.KEY_CODE, code));
        // Finishing here means back from the reset screen skips this step.
        finish();
    }
}
