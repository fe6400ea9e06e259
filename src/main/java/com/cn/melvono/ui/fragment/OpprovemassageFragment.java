/*
 * Runs the personal-details step of a verification flow, where the user enters a name, a phone
 * number and an SMS code. getAuth validates the phone, asks the web service to send a code and, on
 * success, starts a countdown that disables the send button. Next validates all three fields and
 * passes them to OpproveActivity.next. initView must run before either click, since it sets the
 * activity reference and creates the timer that both paths use.
 */
package com.cn.melvono.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.activity.OpproveActivity;
import com.cn.melvono.utils.CheckUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpprovemassageFragment extends MyLazyFragment {
    @BindView(R.id.mname)
    EditText mname;
    @BindView(R.id.mPhone)
    EditText mPhone;
    @BindView(R.id.mAuthCode)
    EditText mAuthCode;
    @BindView(R.id.getAuthCode)
    TextView getAuthCode;
    @BindView(R.id.authLayout)
    LinearLayout authLayout;
    @BindView(R.id.next)
    TextView next;
    /**
     * Created in initView and started only after a successful sendSms response; while it runs,
     * getAuthCode stays disabled and unclickable.
     */
    private CountDownTimer mDownTimer;
    private OpproveActivity opproveActivity;

    public OpprovemassageFragment() {
    }

    /**
     * Next() hands the form to the activity given here; initView takes the attached activity, so
     * one restored through the no-argument constructor has it too.
     */
    public OpprovemassageFragment(OpproveActivity opproveActivity) {
        this.opproveActivity = opproveActivity;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opprove_massage;
    }

    @Override
    protected void initView() {
        opproveActivity = (OpproveActivity) getAttachActivity();
        //短信倒计时：
        mDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getAuthCode.setTextColor(Color.parseColor("#b8b8b8"));
                getAuthCode.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
                getAuthCode.setClickable(false);
                getAuthCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                getAuthCode.setText("获取验证码 ");
                getAuthCode.setClickable(true);
                getAuthCode.setEnabled(true);
                getAuthCode.setTextColor(Color.parseColor("#FFFFFF"));
            }
        };
    }

    @Override
    protected void initData() {
    }

    private void getAuth() {
        String mPhones = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhones)) {
            toast("请输入手机号");
            return;
        }
        // The empty check comes first so an empty field gets its own message rather than the
        // format error.
        if (!CheckUtils.isMobileNO(mPhone.getText().toString().trim())) {
            toast("手机号格式不正确");
            return;
        }
        // showComplete is called in both callbacks, so the loading indicator closes whether the
        // request succeeds, is rejected or fails.
        showLoading("验证码获取中...");
        CreateRequestEntity.getWebService().sendSms(mPhones).enqueue(new Callback<BaseResult<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResult<Boolean>> call, Response<BaseResult<Boolean>> response) {
                showComplete();
                // A code counts as sent only when ResultVerifier.isSucceed accepts the response;
                // otherwise the server's error text is shown and the timer is not started, so the
                // button stays usable.
                if (ResultVerifier.isSucceed(response)) {
                    toast("验证码发送成功");
                    mDownTimer.start();
                } else {
                    toast(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Boolean>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
                showComplete();
            }
        });
    }

    /**
     * Checks the name, phone presence, phone format and code presence in that order and stops at
     * the first failure with a toast. The code is only checked for being non-empty here, and the
     * values passed on are the trimmed strings.
     */
    private void Next() {
        String names = mname.getText().toString().trim();
        String mPhones = mPhone.getText().toString().trim();
        String Code = mAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(names)) {
            toast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(mPhones)) {
            toast("请输入手机号");
            return;
        }
        if (!CheckUtils.isMobileNO(mPhone.getText().toString().trim())) {
            toast("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(Code)) {
            toast("请输入验证码");
            return;
        }
        opproveActivity.next(names, mPhones, Code);
    }

    @OnClick({R.id.getAuthCode, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getAuthCode:
                getAuth();
                break;
            case R.id.next:
                Next();
                break;
        }
    }
}
