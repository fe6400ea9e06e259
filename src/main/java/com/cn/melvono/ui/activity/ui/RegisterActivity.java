/*
 * Registers an account from a phone number, an SMS code and a password entered twice. Every tap
 * first validates the number through SmsCode.phoneOf. A countdown tap then sends a code. Any other
 * tap checks the form and calls register only when every check passes. On success it toasts and
 * finishes. Server refusals are toasted, and transport failures go to ResultVerifier.systerErrers.
 */
package com.cn.melvono.ui.activity.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.hjq.widget.view.CountdownView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册: a phone number, its SMS code and a password typed twice.
 */
public final class RegisterActivity extends MyActivity {

    EditText mPhoneView;
    CountdownView mCountdownView;
    EditText mCodeView;
    EditText mPasswordView1;
    EditText mPasswordView2;
    Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitle("注册");
    }

    @Override
    protected void initData() {
    }

    public void onClick(View v) {
        String phone = SmsCode.phoneOf(this, mPhoneView, mCountdownView);
        if (phone == null) {
            return;
        }
        if (v == mCountdownView) {
            SmsCode.send(this, phone, mCountdownView);
            return;
        }
        String code = mCodeView.getText().toString().trim();
        // The password is trimmed before the length and match checks. For example, "  12345 "
        // becomes "12345", which has 5 characters and is rejected.
        String password = mPasswordView1.getText().toString().trim();
        // The checks run in order (code present, at least 6 characters, both entries equal), and
        // only the first failure is toasted.
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
        } else if (password.length() < 6) {
            toast("输入密码不能小于6位");
        } else if (!password.equals(mPasswordView2.getText().toString().trim())) {
            toast("两次密码输入不一致");
        } else {
            showLoading();
            CreateRequestEntity.getWebService().register(phone, password, code).enqueue(new Callback<BaseResult<String>>() {
                @Override
                public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                    showComplete();
                    if (ResultVerifier.isSucceed(response)) {
                        toast("注册成功");
                        // The screen finishes without setting a result.
                        finish();
                    } else {
                        toast(ResultVerifier.serceErrers(response));
                    }
                }

                @Override
                public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                    showComplete();
                    ResultVerifier.systerErrers(t);
                }
            });
        }
    }
}
