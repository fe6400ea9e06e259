package com.cn.melvono.helper;

/**
 * Page events of {@link ViewPagerLayoutManager}.
 */
public interface OnViewPagerListener {

    /** The first page is laid out. */
    void onInitComplete();

    /** A page went out of view. */
    void onPageRelease(boolean isNext, int position);

    /** A page came to rest in view. */
    void onPageSelected(int position, boolean isBottom);
}
