/*
 * Resets a password by phone number. One button requests an SMS code and then counts down before
 * it can be pressed again. The confirm button in the title area sends the phone, new password and
 * code. Both actions validate the phone first and show a progress dialog that both of their
 * callbacks dismiss. onCreate must call initView before setListeners, because the listeners attach
 * to views that initView looks up.
 */
package com.cn.melvono.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseActivty;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.utils.CheckUtils;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivty {

    private EditText mPhone, mPassword, mAuthCode;
    private TextView getAuthCode;
    /**
     * Started only after a code is sent successfully, and it keeps the code button disabled until
     * it finishes.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initView();
        setListeners();
    }


    private void setListeners() {
        // mComfrm comes from BaseActivty; both clicks go to onClick below.
        mComfrm.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
    }

    private void initView() {
        setTitle("忘记密码");
        mComfrm.setVisibility(View.VISIBLE);
        mComfrm.setText("完成");
        mPhone = (EditText) findViewById(R.id.mPhone);
        mPassword = (EditText) findViewById(R.id.mPassword);
        mAuthCode = findViewById(R.id.mAuthCode);
        getAuthCode = (TextView) findViewById(R.id.getAuthCode);
        // 60500 ms in total with 1000 ms ticks. The extra 500 ms keeps integer division from
        // losing a second to timing drift, so a first tick at, for example, 60497 ms shows 60
        // rather than 59.
        mDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getAuthCode.setTextColor(Color.parseColor("#b8b8b8"));
                getAuthCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                // Set on every tick so the button stays disabled for the whole countdown.
                getAuthCode.setClickable(false);
                getAuthCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the clickable state and the original colour once the countdown ends.
                getAuthCode.setText("获取验证码 ");
                getAuthCode.setClickable(true);
                getAuthCode.setEnabled(true);
                getAuthCode.setTextColor(Color.parseColor("#009944"));
            }
        };
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; ids not matched below are ignored here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.getAuthCode:
                getAuth();
                break;
            case R.id.comfrm:
                getPassword();
                break;
            default:
                break;
        }
    }

    private void getPassword() {
        final String phone = mPhone.getText().toString().trim();
        String authCode = mAuthCode.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        // The checks run in this order: phone present, phone format, code present, password
        // present, then length. The first failure shows its toast and returns, so no request is
        // made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!CheckUtils.isMobileNO(mPhone.getText().toString().trim())) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        }
        // The length is taken from the trimmed password, so " abc12 " counts as 5 characters and
        // is rejected.
        if (password.length() < 6) {
            ToastUtils.show("输入密码不能小于6位");
            return;
        }
        showProgressDialog("密码修改中...");
        Call<BaseResult<String>> call = CreateRequestEntity.getWebService().forgetPassword(phone, password, authCode);
        call.enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                dismissProgressDialog();
                if (ResultVerifier.isSucceed(response)) {
                    ToastUtils.show("密码更改成功");
                    // On success the screen closes. On a server-side error its message is shown
                    // and the form stays open for another try.
                    finish();
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                dismissProgressDialog();
                ResultVerifier.systerErrers(t);
            }
        });
    }

    private void getAuth() {
        final String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!CheckUtils.isMobileNO(mPhone.getText().toString().trim())) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        showProgressDialog("验证码获取中...");
        Call<BaseResult<Boolean>> call = CreateRequestEntity.getWebService().sendSms(phone);
        call.enqueue(new Callback<BaseResult<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResult<Boolean>> call, Response<BaseResult<Boolean>> response) {
                dismissProgressDialog();
                if (ResultVerifier.isSucceed(response)) {
                    ToastUtils.show("验证码发送成功");
                    // The countdown starts only when sending is confirmed, so a failed send leaves
                    // the button usable.
                    mDownTimer.start();
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Boolean>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
                dismissProgressDialog();
            }
        });
    }
}
