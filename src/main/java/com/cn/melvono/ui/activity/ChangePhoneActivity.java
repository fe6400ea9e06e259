/*
 * Changes the bound phone in two steps, both run by this class and chosen by the KEY_PARAM extra.
 * In mode 0, toVer checks the typed number equals the stored one, then starts this activity again
 * in mode 1 for a result. Mode 1 shows the code input and button: the countdown view requests an
 * SMS to the typed new number, and the button submits it. When mode 1 finishes with RESULT_OK,
 * mode 0 also finishes with RESULT_OK, so the caller sees one result.
 */
package com.cn.melvono.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.utils.CheckUtils;
import com.cn.melvono.utils.GlobalConstant;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.CountdownView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhoneActivity extends MyActivity implements View.OnClickListener {

    /**
     * The key is the simple class name plus "key_params"; its value is 0 or 1.
     */
    public static final String KEY_PARAM = ChangePhoneActivity.class.getSimpleName() + "key_params";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mPhone)
    EditText mPhone;
    @BindView(R.id.mAuthCode)
    EditText mAuthCode;
    @BindView(R.id.cv_register_countdown)
    CountdownView countdown;
    private int activityType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, so a plain launch opens the verification step.
        activityType = getIntent().getIntExtra(KEY_PARAM, 0);
        setListeners();
    }

    @Override
    protected void initData() {
        // In mode 1 the right view is made visible but given an empty title.
        setTitle(activityType == 0 ? "解绑手机号" : "修改手机号");
        titleBar.getRightView().setVisibility(View.VISIBLE);
        titleBar.setRightTitle(activityType == 0 ? "下一步" : "");
        // Mode 0 hides the code area and submit button, so only the phone field is shown.
        findViewById(R.id.authLayout).setVisibility(activityType == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.button).setVisibility(activityType == 0 ? View.GONE : View.VISIBLE);
        mPhone = findViewById(R.id.mPhone);
        mAuthCode = findViewById(R.id.mAuthCode);
    }


    private void setListeners() {
        findViewById(R.id.button).setOnClickListener(this);
        countdown.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comfrm:
                if (activityType == 0) {
                    toVer();
                }
                break;
            case R.id.cv_register_countdown:
                getAuth();
                break;
            case R.id.button:
                changPhone();
                break;
        }
    }

    /**
     * Validates the typed new phone (present and passing CheckUtils) and the code, then sends the
     * token, the stored current phone, the new phone and the code.
     */
    private void changPhone() {
        String phone = mPhone.getText().toString().trim();
        String authCode = mAuthCode.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }

        if (!CheckUtils.isMobileNO(mPhone.getText().toString().trim())) {
            toast("手机号格式不正确");
            return;
        }

        if (TextUtils.isEmpty(authCode)) {
            toast("请输入验证码");
            return;
        }

        showLoading("手机号修改中...");

        // Prefixing with "" makes the stored phone a String.
        String userPhone = "" + UserBean().getAppUser().getUserphone();
        String token = UserBean().getAppUser().getToken();
        CreateRequestEntity.getWebService().updatePhone(token, userPhone, phone, authCode).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    UserBean bean = UserBean();
                    // Only the phone is changed locally, using the trimmed number captured before
                    // the request.
                    bean.getAppUser().setUserphone(phone);
                    SaveUserBean(bean);
                    setResult(Activity.RESULT_OK);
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

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);

    }


    private void toVer() {
        if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            toast("请输入手机号");
            return;
        }

        if (!CheckUtils.isMobileNO(mPhone.getText().toString().trim())) {
            toast("手机号格式不正确");
            return;
        }

        // The trimmed input must match the stored phone exactly; a mismatch only shows a toast and
        // stays on this step.
        if (!(UserBean().getAppUser().getUserphone().equals(mPhone.getText().toString().trim()))) {
            toast("原手机号输入有误");
        } else {
            Intent intent = new Intent();
            intent.setClass(this, ChangePhoneActivity.class);
            intent.putExtra(KEY_PARAM, 1);
            // The outcome returns through onActivityResult under REQUEST_CODE_CHANGE_PHONE.
            startActivityForResult(intent, GlobalConstant.REQUEST_CODE_CHANGE_PHONE);
        }
    }

    /**
     * 获取验证码
     */
    private void getAuth() {
        // The code goes to the number typed here, which in mode 1 is the new phone.
        String phone = mPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }

        if (!CheckUtils.isMobileNO(mPhone.getText().toString().trim())) {
            toast("手机号格式不正确");
            return;
        }

        showLoading("验证码获取中");
        CreateRequestEntity.getWebService().sendSms(phone).enqueue(new Callback<BaseResult<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResult<Boolean>> call, Response<BaseResult<Boolean>> response) {
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    toast("验证码发送成功");
                } else {
                    // Both rejection and transport failure reset the countdown view, so it can be
                    // tapped again; on success it is left running.
                    countdown.resetState();
                    toast(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Boolean>> call, Throwable t) {
                countdown.resetState();
                ResultVerifier.systerErrers(t);
                showComplete();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as backing out of mode 1, leaves this screen open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case GlobalConstant.REQUEST_CODE_CHANGE_PHONE:
                // Passes mode 1's success up to this screen's caller.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
