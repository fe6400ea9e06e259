/*
 * Lets the user change their nickname. initData shows the current nickname as the input hint, and
 * the title bar's right action submits the trimmed text with the stored token and user id. On
 * success, the local user record gets the new nickname and the returned signature and is saved.
 * The nickname and head image are then pushed to the Tencent IM profile, and the screen closes
 * with RESULT_OK. A rejection or network failure keeps the screen open.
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
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeNameActivity extends MyActivity {

    @BindView(R.id.mName)
    EditText mName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The current nickname becomes a hint, not text, so an untouched field counts as empty and
        // submitting it is rejected.
        String nickname = UserBean().getAppUser().getNickname();
        mName.setHint(TextUtils.isEmpty(nickname) ? "请输入昵称" : nickname);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        changeNiceName();
    }

    private void changeNiceName() {
        // Whitespace-only input trims to empty and is refused before any request; the same trimmed
        // value is what gets sent and stored.
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            toast("请输入昵称");
            return;
        }
        showLoading("昵称修改中...");
        // Prefixing with "" turns the user id into a String whatever its declared type.
        String userId = "" + UserBean().getAppUser().getUserid();
        CreateRequestEntity.getWebService().updateNickname(UserBean().getAppUser().getToken(), userId, mName.getText().toString().trim()).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                // Loading is dismissed before the result check, so both branches leave the dialog
                // closed.
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    UserBean().getAppUser().setNickname(mName.getText().toString().trim());
                    toast("昵称修改成功");
                    UserBean bean = UserBean();
                    bean.getAppUser().setNickname(mName.getText().toString().trim());
                    // The response data string is stored as the IM user signature together with
                    // the new nickname before the record is saved.
                    bean.getAppUser().setUsersigIm(response.body().data);
                    SaveUserBean(bean);
                    //修改腾讯云IM的昵称
                    HashMap<String, Object> profileMap = new HashMap<>();
                    // The nickname is read through UserBean() after the updates above, so the IM
                    // profile receives the value just saved.
                    profileMap.put("Tag_Profile_IM_Nick", UserBean().getAppUser().getNickname());
                    profileMap.put("Tag_Profile_IM_Image", UserBean().getAppUser().getHeadImg());
                    TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {//回调
                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                    // The result is set and the screen finishes right after the IM request is
                    // issued, without waiting for its callback.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    toast(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                // On transport failure only the error handler and loading dismissal run, so the
                // typed text stays for a retry.
                ResultVerifier.systerErrers(t);
                showComplete();
            }
        });
    }
}
