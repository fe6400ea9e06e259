/*
 * Drives one screen that switches between password login and phone registration, sending each
 * request through PublicInterfaceePresenetr and handling its callbacks. The isLogin flag decides
 * which fields show and what the login and register buttons do on their next tap, and
 * setLinearShow repaints the screen from it. onViewClicked checks the input and posts a request
 * tagged with a Constant code. setPublicInterfaceData builds the parameters for that same code,
 * and onPublicInterfaceSuccess or onPublicInterfaceError handles the reply. A successful login
 * stores the user JSON and token in SPUtils, signs in to the Tencent IM kit, updates the IM
 * profile and then leaves the screen.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.cn.melvono.R;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.helper.ActivityStackManager;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.utils.GetDeviceId;
import com.cn.melvono.utils.L;
import com.cn.melvono.utils.SPUtils;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PasswordEditText;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 *    desc   : 登录界面
 */
public final class LoginActivity extends MyActivity  implements PublicInterfaceView {

    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.smsCode)
    EditText smsCode;
    @BindView(R.id.pass)
    PasswordEditText pass;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.yhxy)
    TextView yhxy;
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.register_linear)
    LinearLayout registerLinear;
    @BindView(R.id.register_line)
    View registerLine;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.line)
    View line;

    /**
     * Created in initView with this activity as its view, so each request result comes back
     * through the three PublicInterfaceView methods below.
     */
    PublicInterfaceePresenetr presenetr;
    private final float mLogoScale = 0.8f;
    private final int mAnimTime = 300;

    /**
     * True shows the login form and false the registration form with its SMS code row; the screen
     * starts in login mode and returns to it after a successful registration.
     */
    private boolean isLogin=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // Non-null only when the launching intent carried a "logout" extra; it later decides
        // whether a successful login restarts the app from SplashActivity or just closes this
        // screen.
        logout=getIntent().getStringExtra("logout");
    }

    @Override
    protected void initData() {
        setLinearShow();
         // The device id and the JPush registration id are sent with both login and registration;
         // they stay null until this method has run.
         did = GetDeviceId.getDeviceId(this);
         rid = JPushInterface.getRegistrationID(getApplicationContext());
    }

    String did;
    String rid;

    /**
     * Applies isLogin to the screen: the active tab label gets colorAccent and the other gets
     * textColor, the registration row and its divider show only in registration mode, and the hint
     * switches between the forgot-password link and the password rules.
     */
    private void setLinearShow() {
        if (isLogin){
            tvHint.setText("忘记密码？");
            login.setTextColor(getResources().getColor(R.color.colorAccent));
            register.setTextColor(getResources().getColor(R.color.textColor));
            registerLinear.setVisibility(View.GONE);
            registerLine.setVisibility(View.GONE);
        }else {
            tvHint.setText("请输入6-16个字符，可使用数字、字母、符号等");
            login.setTextColor(getResources().getColor(R.color.textColor));
            register.setTextColor(getResources().getColor(R.color.colorAccent));
            registerLinear.setVisibility(View.VISIBLE);
            registerLine.setVisibility(View.VISIBLE);
        }
    }

    private String logout=null;
    @OnClick({R.id.yhxy, R.id.login, R.id.register, R.id.cv_register_countdown, R.id.tv_hint})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.yhxy:
                WebActivity.start(LoginActivity.this,"http://app-terms.example/a/APPxiangguan/2020/0103/31.html");
                break;
            case R.id.login:
                // A tap on the login tab while the registration form is showing only switches
                // forms; the request is sent on the next tap, once the form is in login mode.
                if (!isLogin){
                    isLogin=true;
                    setLinearShow();
                    return;
                }
                // Only emptiness is checked here, unlike the 11-character check before an SMS code
                // is requested.
                if (TextUtils.isEmpty(phone.getText())){
                    toast(R.string.common_phone_input_error);
                    return;
                }
                if (TextUtils.isEmpty(pass.getText())){
                    toast("请输入密码");
                    return;
                }
                // Constant.loginPassword tags the request, so setPublicInterfaceData builds the
                // login map and onPublicInterfaceSuccess takes its login branch.
                presenetr.getPostRequest(this, ServerUrl.loginPassword,Constant.loginPassword);
                break;
            case R.id.register:
                // Mirrors the login tab: the first tap switches to the registration form and
                // returns without sending anything.
                if (isLogin){
                    isLogin=false;
                    setLinearShow();
                    return;
                }
                // The phone field is not checked on this path; it is sent as entered along with
                // the code and password.
                if (TextUtils.isEmpty(smsCode.getText())){
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pass.getText())){
                    toast("请输入密码");
                    return;
                }
                showLoading();
                presenetr.getPostRequest(this, ServerUrl.register,Constant.register);
                break;
            case R.id.cv_register_countdown:
                // The phone number must be exactly 11 characters, otherwise no request is sent and
                // the countdown is reset so the button can be pressed again; a 10-digit entry, for
                // example, stops here.
                if (phone.getText().toString().length()!=11){
                    mCountdownView.resetState();
                    toast(R.string.common_phone_input_error);
                    return;
                }
                showLoading();
                presenetr.getPostRequest(this, ServerUrl.sendSms,Constant.sendSms);
                // This toast appears as soon as the request is queued, before the server replies;
                // a later failure resets the countdown in onPublicInterfaceError.
                toast(R.string.common_code_send_hint);
                break;
            case R.id.tv_hint:
                startActivity(new Intent(LoginActivity.this,ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int where) {
        switch (where){
            case Constant.sendSms://验证码
                Map<String,Object> map=new HashMap<>();
                map.put("loginName",phone.getText().toString());
               return map;
            case Constant.register://注册
                Map<String,Object> registerParams=new HashMap<>();
                registerParams.put("userphone",phone.getText().toString());
                registerParams.put("password",pass.getText().toString());
                registerParams.put("smsCode",smsCode.getText().toString());
                registerParams.put("jiguangid",rid);
                registerParams.put("deviceId",did);
                return registerParams;
            case Constant.loginPassword://登陆
                Map<String,Object> loginParams=new HashMap<>();
                loginParams.put("userphone",phone.getText().toString());
                loginParams.put("password",pass.getText().toString());
                loginParams.put("jiguangid",rid);
                loginParams.put("deviceId",did);
                return loginParams;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int where) {
        // Clears any loading state before a branch runs, including the login branch that returns
        // early.
        showComplete();
        switch (where){
            case Constant.sendSms://验证码
                toast("验证码发送成功");
                break;
            case Constant.register://注册
                toast("注册成功");
                isLogin=true;
                setLinearShow();
                break;
            case Constant.loginPassword://登陆
                // A null body or the literal string "null" ends the login with no toast and
                // nothing stored.
                if (data==null){
                    return;
                }
                if (data.equals("null")) return;
                toast("登陆成功");
                // The raw JSON is saved first and then parsed back from SPUtils, and the token
                // from that parse is stored under "authorization".
                SPUtils.putString("UserBean", data);
                UserBean user = GsonUtils.getPerson(SPUtils.getString("UserBean", ""), UserBean.class);
                SPUtils.putString("authorization", user.getAppUser().getToken());

                // The IM user id is the user id turned into a string, while the signature is read
                // through UserBean() rather than from the user parsed above. If this IM login
                // fails, onError only logs and the screen stays open.
                TUIKit.login(user.getAppUser().getUserid()+"", UserBean().getAppUser().getUsersigIm(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        L.e("123","TUIKit.login onSuccess");
                        HashMap<String, Object> profileMap = new HashMap<>();
                        //设置昵称
                        profileMap.put("Tag_Profile_IM_Nick", UserBean().getAppUser().getNickname());
                        //设置头像
                        profileMap.put("Tag_Profile_IM_Image", UserBean().getAppUser().getHeadImg());

                        // Copies the app nickname and head image into the IM profile; the screen
                        // closes only when this update succeeds.
                        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {
                                // When the screen was opened with a logout extra,
                                // ActivityStackManager finishes activities with LoginActivity
                                // passed in and the app restarts from SplashActivity; otherwise
                                // this screen finishes and returns to its caller.
                                if (logout!=null){
                                    ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
                                    startActivity(SplashActivity.class);
                                }else {
                                    finish();
                                }
                            }
                        });


                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        L.e("123","TUIKit.login onError  module = "+module+"  code = "+errCode+"  desc = "+errMsg);
                    }
                });
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String reason, int where) {
        // Shows the reason text for any failed request; only an SMS failure also resets the
        // countdown so that a new code can be requested.
        showComplete();
        toast(reason);
        if (where==Constant.sendSms){
            mCountdownView.resetState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler through LoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
