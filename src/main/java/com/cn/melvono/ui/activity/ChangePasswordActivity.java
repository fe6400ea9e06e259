/*
 * Changes the password after an SMS check. initView masks the stored phone in the prompt, wires
 * the code button and builds a 60-second countdown. getAuth sends the SMS to the stored phone and
 * starts the countdown only on success. The bound button runs changePassword, which validates
 * locally and posts the token, phone, new password and code. onDestroy stops the timer.
 */
package com.cn.melvono.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends MyActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;

    private EditText mAuthCode;
    private EditText mNewsPassword;
    private TextView getAuthCode;
    private CountDownTimer mDownTimer;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        phone = UserBean().getAppUser().getUserphone();
        setTitle("修改密码");
        // The phone needs at least 8 characters; for "13812345678", indices 4 to 8 give "2345",
        // and replace shows "1381****678", masking every occurrence of that slice.
        String substring = phone.substring(4, 8);
        title.setText("为了您的账号安全，本次操作需要短信确认验证码将发送至：" + phone.replace(substring, "****"));
        mAuthCode = findViewById(R.id.mAuthCode);
        getAuthCode = findViewById(R.id.getAuthCode);
        mNewsPassword = findViewById(R.id.newsPassword);

        getAuthCode.setOnClickListener(this);

        // 60500 ms with 1000 ms ticks makes the first tick show 60500/1000 = 60 rather than 59
        // under integer division.
        mDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getAuthCode.setTextColor(Color.parseColor("#b8b8b8"));
                getAuthCode.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")" + "");
                // The button stays disabled while counting, so no second SMS can be requested
                // until onFinish.
                getAuthCode.setClickable(false);
                getAuthCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // onFinish restores the label, enabled state and active colour.
                getAuthCode.setText("获取验证码 ");
                getAuthCode.setClickable(true);
                getAuthCode.setEnabled(true);
                getAuthCode.setTextColor(Color.parseColor("#009944"));
            }
        };

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comfrm:

                break;
            case R.id.getAuthCode:
                getAuth();
                break;
        }
    }

    private void changePassword() {
        String authCode = mAuthCode.getText().toString().trim();
        // The new password is not trimmed, so spaces count toward the 6-character minimum and are
        // sent as typed; only the code is trimmed.
        String newPassword = mNewsPassword.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show("请输入新密码");
            return;
        }
        // Checks run in order: empty password, length under 6, then empty code; the first failure
        // toasts and stops.
        if (newPassword.length() < 6) {
            ToastUtils.show("新密码不能少于6位");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        showLoading();
        // The phone sent is the stored one captured in initView, not user input.
        CreateRequestEntity.getWebService().updatePassword(userToken(), phone, newPassword, authCode).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    ToastUtils.show("密码修改成功");
                    finish();
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
                showComplete();
            }
        });
    }

    private void getAuth() {
        showLoading();
        // The SMS target is read again from the stored user; the countdown starts only after the
        // server confirms, so a failed send leaves the button usable.
        CreateRequestEntity.getWebService().sendSms(UserBean().getAppUser().getUserphone()).enqueue(new Callback<BaseResult<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResult<Boolean>> call, Response<BaseResult<Boolean>> response) {
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    ToastUtils.show("验证码发送成功");
                    mDownTimer.start();
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Boolean>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
                showComplete();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling onFinish directly first resets the button's text and state, then cancel stops
        // further ticks before the reference is dropped.
        if (mDownTimer != null) {
            mDownTimer.onFinish();
            mDownTimer.cancel();
        }
        mDownTimer = null;

    }

    /**
     * Bound by the generated binding through a debouncing listener on R.id.button.
     */
    @OnClick(R.id.button)
    public void onViewClicked() {
        changePassword();
    }
}
