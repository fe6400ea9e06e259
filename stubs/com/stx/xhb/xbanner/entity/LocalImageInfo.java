/*
 * Stand-in for the XBanner library's LocalImageInfo, which no registry serves. Written from the
 * app's calls: only the members it uses.
 */
package com.stx.xhb.xbanner.entity;

import androidx.annotation.DrawableRes;

/**
 * A banner page that shows a drawable resource of the app.
 */
public class LocalImageInfo extends SimpleBannerInfo {

    private final int mImageRes;

    public LocalImageInfo(@DrawableRes int imageRes) {
        mImageRes = imageRes;
    }

    /** The drawable resource id given to the constructor. */
    @Override
    public Integer getXBannerUrl() {
        return mImageRes;
    }
}
