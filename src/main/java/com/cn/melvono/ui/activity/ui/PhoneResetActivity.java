/*
 * Collects a new phone number and its SMS code, sends them with the account's token and current
 * number to updatePhone, and on success writes the new number into the stored user and returns
 * RESULT_OK. Both buttons first pass through SmsCode.phoneOf, so an invalid number blocks both
 * sending a code and committing. A tap on the countdown sends a code, and any other tap submits.
 * showLoading before the request is paired with showComplete in both callbacks.
 */
package com.cn.melvono.ui.activity.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cn.melvono.R;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.hjq.widget.view.CountdownView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更换手机号: the new phone and its SMS code; the stored user gets the new phone once the server
 * takes it.
 */
public final class PhoneResetActivity extends MyActivity {

    EditText mPhoneView;
    EditText mCodeView;
    CountdownView mCountdownView;
    Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_reset;
    }

    @Override
    protected void initView() {
        setTitle("更换手机号");
    }

    @Override
    protected void initData() {
    }

    public void onClick(View v) {
        // phoneOf toasts and resets the countdown itself when the number is not a mobile number,
        // so returning here is enough.
        final String phone = SmsCode.phoneOf(this, mPhoneView, mCountdownView);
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
        showLoading("手机号修改中...");
        // The token and the old number come from the stored user, so the server receives both the
        // old and the new number.
        UserBean.AppUserBean user = UserBean().getAppUser();
        CreateRequestEntity.getWebService().updatePhone(user.getToken(), user.getUserphone(), phone, code).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    // The stored user is fetched again, given the new number and saved, so later
                    // reads of the session see the change.
                    UserBean bean = UserBean();
                    bean.getAppUser().setUserphone(phone);
                    SaveUserBean(bean);
                    // RESULT_OK is what PhoneVerifyActivity waits for before it closes too.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    toast(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                showComplete();
                // Transport failures go to ResultVerifier.systerErrers, and no toast is shown
                // here.
                ResultVerifier.systerErrers(t);
            }
        });
    }
}
