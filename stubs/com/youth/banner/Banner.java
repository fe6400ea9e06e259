/*
 * Stand-in for the youth banner library's (1.4) Banner view, which no registry serves. Written
 * from the app's calls: only the members it uses.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An auto-playing banner: a {@link ViewPager} with one page per image, made and filled by the
 * {@link ImageLoader}. After {@link #start()} it turns to the next page every delay time, back to
 * the first after the last. Any banner style but 0 shows a "page/count" counter at the bottom
 * right.
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final TextView mCounterView;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mBannerStyle;
    private int mDelayTime = 2000;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.size());
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCounterView = new TextView(context);
        mCounterView.setTextColor(Color.WHITE);
        mCounterView.setBackgroundColor(0x66000000);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        mCounterView.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        LayoutParams counterParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        counterParams.setMargins(padding, padding, padding, padding);
        mCounterView.setVisibility(GONE);
        addView(mCounterView, counterParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
    }

    /** 0 shows the pages alone; any other style adds the page counter. */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /** The images, each handed as it is to the loader's displayImage. */
    public Banner setImages(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    /** Milliseconds each page stays before the next one turns in. */
    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Builds the pages from the settings made so far, shows the first and starts turning. */
    public Banner start() {
        removeCallbacks(mTurnPage);
        mViewPager.setAdapter(new PageAdapter());
        showCounter(0);
        mCounterView.setVisibility(mBannerStyle != 0 && !mImages.isEmpty() ? VISIBLE : GONE);
        if (mImages.size() > 1) {
            postDelayed(mTurnPage, mDelayTime);
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    private void showCounter(int position) {
        mCounterView.setText((position + 1) + "/" + mImages.size());
    }

    private final class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            ImageView page = mImageLoader.createImageView(context);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageLoader.displayImage(context, mImages.get(position), page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
