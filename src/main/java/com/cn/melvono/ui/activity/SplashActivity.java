package com.cn.melvono.ui.activity;

import android.view.View;

import com.cn.melvono.BuildConfig;
import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.utils.SPUtils;

/**
 * The launcher: shows the splash image, then opens the guide on the first run and Home after
 * that.
 */
public class SplashActivity extends MyActivity {

    /** Set once the guide has been opened. */
    static final String KEY_GUIDE_SHOWN = "guideShown";
    private static final long SPLASH_MILLIS = 1500;

    View mImageView;
    View mDebugView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        mDebugView.setVisibility(BuildConfig.DEBUG ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initData() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SPUtils.getBoolean(KEY_GUIDE_SHOWN, false)) {
                    startActivity(HomeActivity.class);
                } else {
                    SPUtils.putBoolean(KEY_GUIDE_SHOWN, true);
                    startActivity(GuideActivity.class);
                }
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
