/*
 * Edits the personal introduction. initData fills the field with the stored introduction, or shows
 * a hint when there is none. The title bar's right action sends a map of userid and introduction
 * with the stored token. On success the local user record is updated and saved, and the screen
 * finishes with RESULT_OK.
 */
package com.cn.melvono.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.hjq.bar.TitleBar;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeUserInfo extends MyActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_personal_info)
    EditText tvUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_userinfo;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        UserBean.AppUserBean appUserBean = UserBean().getAppUser();
        // An empty stored introduction shows only a hint, so the field starts empty and must be
        // typed before submitting.
        if (TextUtils.isEmpty(appUserBean.getIntroduction())) {
            tvUserInfo.setHint("请输入个人简介");
        } else {
            tvUserInfo.setText(appUserBean.getIntroduction());
        }


    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        changeUserInfo();
    }

    private void changeUserInfo() {
        // The empty check uses the trimmed text, but the map and the local copy use the untrimmed
        // text, so surrounding spaces are kept.
        if (TextUtils.isEmpty(tvUserInfo.getText().toString().trim())) {
            toast("请输入个人简介");
            return;
        }
        // Prefixing with "" turns the user id into a String for the map.
        String userId = "" + UserBean().getAppUser().getUserid();
        showLoading("修改中..");
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("introduction", tvUserInfo.getText().toString());
        CreateRequestEntity.getWebService().updateIntroduction(UserBean().getAppUser().getToken(), map).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    UserBean bean = UserBean();
                    // The local record changes only after server success, so a rejected edit
                    // leaves stored data untouched.
                    bean.getAppUser().setIntroduction(tvUserInfo.getText().toString());
                    SaveUserBean(bean);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    toast(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                // On network failure loading is dismissed and the error handled, but the screen
                // stays open with the typed text.
                showComplete();
                ResultVerifier.systerErrers(t);
            }
        });
    }
}
