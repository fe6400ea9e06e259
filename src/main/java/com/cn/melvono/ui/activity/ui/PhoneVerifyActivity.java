/*
 * Shows the signed-in user's current number and lets the user request an SMS code to it. Once a
 * code is typed, it opens PhoneResetActivity for the new number. When that screen returns
 * RESULT_OK, this one also returns RESULT_OK and finishes, so its caller sees the whole change as
 * a single step.
 */
package com.cn.melvono.ui.activity.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.hjq.base.BaseActivity;
import com.hjq.widget.view.CountdownView;

/**
 * 验证手机号, first step of changing the phone: an SMS code to the current phone; the new phone
 * comes next, in {@link PhoneResetActivity}.
 */
public final class PhoneVerifyActivity extends MyActivity {

    TextView mPhoneView;
    EditText mCodeView;
    CountdownView mCountdownView;
    Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_verify;
    }

    @Override
    protected void initView() {
        setTitle("验证手机号");
        // The number shown comes from the session and sits in a TextView, so the user cannot edit
        // it.
        mPhoneView.setText(UserBean().getAppUser().getUserphone());
    }

    @Override
    protected void initData() {
    }

    public void onClick(View v) {
        if (v == mCountdownView) {
            // There is no phoneOf check here because the number comes from the stored user, not
            // from typing.
            SmsCode.send(this, mPhoneView.getText().toString(), mCountdownView);
            return;
        }
        // Only emptiness is checked before moving on; a blank or all-space code stops with a
        // toast.
        if (TextUtils.isEmpty(mCodeView.getText().toString().trim())) {
            toast("请输入验证码");
            return;
        }
        startActivityForResult(PhoneResetActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // Any other result, such as backing out of the reset screen, leaves this screen
                // open.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
