/*
 * Shows the logged-in user's invitation screen: a picture loaded from the user's invitationcode
 * value with circle(10) applied, and a label made of the invitation prefix and the user id.
 */
package com.cn.melvono.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.hjq.bar.TitleBar;
import com.hjq.image.ImageLoader;

/**
 * desc   : 我的邀请码
 */
public class MyCodeActivity extends MyActivity  {
    @BindView(R.id.my_code)
    ImageView my_code;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    protected void initView() {
        setTitle("我的邀请码");
    }


    @Override
    protected void initData() {

        ImageLoader.with(this)
                .load(UserBean().getAppUser().getInvitationcode())
                .circle(10)
                .into(my_code);

        // The label shows the user id, not the invitationcode value that the image was loaded
        // from.
        code.setText("邀请码:"+UserBean().getAppUser().getUserid());
    }
}
