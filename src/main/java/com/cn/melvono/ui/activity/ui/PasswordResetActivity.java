/*
 * Checks the new password and sends it, with the phone and SMS code from the extras set by
 * PasswordForgetActivity, through the forgetPassword call. The loading dialog is shown before the
 * request and dismissed in both callbacks; a verified success closes the screen, anything else
 * leaves it open.
 */
package com.cn.melvono.ui.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 重置密码: the new password, typed twice, for the phone and SMS code of
 * {@link PasswordForgetActivity}.
 */
public final class PasswordResetActivity extends MyActivity {

    /**
     * The extra keys that PasswordForgetActivity writes.
     */
    static final String KEY_PHONE = "phone";
    static final String KEY_CODE = "code";

    EditText mPasswordView1;
    EditText mPasswordView2;
    Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void initView() {
        setTitle("重置密码");
    }

    @Override
    protected void initData() {
    }

    public void onClick(View v) {
        String password = mPasswordView1.getText().toString().trim();
        // The trimmed password needs at least 6 characters; e.g. "abc12", with 5, stops here.
        if (password.length() < 6) {
            toast("输入密码不能小于6位");
            return;
        }
        // Both entries are compared after trimming, so spaces around them don't count.
        if (!password.equals(mPasswordView2.getText().toString().trim())) {
            toast("两次密码输入不一致");
            return;
        }
        showLoading();
        CreateRequestEntity.getWebService().forgetPassword(getIntent().getStringExtra(KEY_PHONE), password,
                getIntent().getStringExtra(KEY_CODE)).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                showComplete();
                // Success is decided by ResultVerifier, not by the HTTP code alone; any other
                // answer shows the message serceErrers gives.
                if (ResultVerifier.isSucceed(response)) {
                    toast("密码更改成功");
                    finish();
                } else {
                    toast(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                showComplete();
                // No toast is shown here; the throwable goes to ResultVerifier.systerErrers and
                // the screen stays open.
                ResultVerifier.systerErrers(t);
            }
        });
    }
}
