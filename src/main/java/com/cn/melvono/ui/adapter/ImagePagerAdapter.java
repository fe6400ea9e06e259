/*
 * Pages through a list of image URLs with one zoomable PhotoView per page, loaded through
 * ImageLoader with gif() so animated images can play. The pager calls instantiateItem to build and
 * attach a page and destroyItem to detach it. The page view itself is the key object that
 * isViewFromObject matches by identity. A tap on any page finishes the hosting Activity.
 */
package com.cn.melvono.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.image.ImageLoader;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    private final Activity mActivity;
    private final List<String> mData;

    public ImagePagerAdapter(Activity activity, List<String> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built on each instantiation and returned as the page key.
        PhotoView photoView = new PhotoView(mActivity);
        photoView.setOnClickListener(this);
        ImageLoader.with(container.getContext())
                .load(mData.get(position))
                .gif()
                .into(photoView);
        container.addView(photoView);
        return photoView;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // Skips finish() once the Activity is already finishing, so repeated taps request it only
        // once.
        if (!mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
