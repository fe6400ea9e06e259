package com.cn.melvono.common;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.base.BaseActivity;

/**
 * The base of the app's screens: shows the layout, binds its views, then runs initView and
 * initData in that order.
 */
public abstract class MyActivity extends BaseActivity {

    private Unbinder mButterKnife;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mButterKnife = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        super.onDestroy();
    }
}
