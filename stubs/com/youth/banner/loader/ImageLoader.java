/*
 * Stand-in for the youth banner library's (1.4) loader.ImageLoader, which no registry serves.
 * Written from the app's calls: only the members it uses.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes and fills the pages of a {@link com.youth.banner.Banner}: one view per image, then the
 * image given to {@code Banner.setImages} is shown in it.
 */
public abstract class ImageLoader {

    /** Shows {@code path}, one entry of the banner's images, in {@code imageView}. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes one page's view. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
