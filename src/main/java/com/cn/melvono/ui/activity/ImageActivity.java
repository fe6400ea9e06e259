/*
 * Opens a full-screen pager over image URLs passed in the launching intent. The start methods pack
 * the list and the start index into extras; initData reads them back, hands the list to
 * ImagePagerAdapter, links the page indicator only when there is more than one image, and then
 * moves to the index.
 */
package com.cn.melvono.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.ui.adapter.ImagePagerAdapter;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

/**
 * Shows one image full screen, or a list of them to swipe through from a start index.
 */
public final class ImageActivity extends MyActivity {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_INDEX = "index";

    ViewPager mViewPager;
    PageIndicatorView mIndicatorView;

    /**
     * A single URL becomes a one-item list at index 0, so the indicator is hidden.
     */
    public static void start(Activity activity, String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        start(activity, urls, 0);
    }

    public static void start(Activity activity, ArrayList<String> urls, int index) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putStringArrayListExtra(KEY_IMAGES, urls);
        intent.putExtra(KEY_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        mViewPager.setAdapter(new ImagePagerAdapter(this, images));
        if (images.size() > 1) {
            mIndicatorView.setViewPager(mViewPager);
        } else {
            mIndicatorView.setVisibility(View.GONE);
        }
        // Set after the adapter so the index has pages to land on; without the extra the first
        // image opens.
        mViewPager.setCurrentItem(getIntent().getIntExtra(KEY_INDEX, 0));
    }
}
