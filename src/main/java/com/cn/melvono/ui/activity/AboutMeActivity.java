/*
 * Fills the about screen once its layout is set: a fixed title and the build's version name after
 * the word 版本. initData has nothing to load.
 */
package com.cn.melvono.ui.activity;

import android.widget.TextView;

import com.cn.melvono.BuildConfig;
import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;

/**
 * About the app: its name and version.
 */
public final class AboutMeActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_about_version)).setText("版本 " + BuildConfig.VERSION_NAME);
    }

    @Override
    protected void initData() {
    }
}
