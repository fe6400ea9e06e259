/*
 * Runs the welcome walkthrough: three bundled images are shown in a banner, and an enter button is
 * visible only while the last image is showing. Tapping the button opens the home screen and
 * finishes this activity, so pressing back does not return to the walkthrough.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends MyActivity {

    /**
     * Filled in by the generated binding class, which looks both views up by id.
     */
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.btn)
    Button        mBtnEnter;

    PublicInterfaceePresenetr   presenetr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Each entry holds a drawable resource id, which the adapter below sets directly on the
        // page's ImageView.
        List<LocalImageInfo> localImages = new ArrayList<>();
        localImages.add(new LocalImageInfo(R.mipmap.wellcome_1));
        localImages.add(new LocalImageInfo(R.mipmap.wellcome_2));
        localImages.add(new LocalImageInfo(R.mipmap.wellcome_3));
        mXBanner.setBannerData(localImages);
        // The banner hands each page's model and view to this adapter, so the model is always one
        // of the LocalImageInfo entries added above.
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                LocalImageInfo localImageInfo = (LocalImageInfo) model;
                ((ImageView) view).setImageResource(localImageInfo.getXBannerUrl());
            }
        });

        mXBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe, so visibility is decided again
                // on every scroll step. With three images the button is shown only at position 2.
                if (position == mXBanner.getRealCount() - 1) {
                    mBtnEnter.setVisibility(View.VISIBLE);
                } else {
                    mBtnEnter.setVisibility(View.GONE);
                }
            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GuideActivity.this,HomeActivity.class));
                finish();
            }
        });
    }
}
