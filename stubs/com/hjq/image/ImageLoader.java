/*
 * Stand-in for com.hjq.image.ImageLoader of the hjq AndroidProject template's image module, which
 * no registry serves. Written from the app's calls: only the members it uses. It hands each
 * request on to Glide.
 */
package com.hjq.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Loads an image (an address, a drawable resource or a file) into an ImageView:
 * {@code ImageLoader.with(context).load(url).circle().into(imageView)}. The calls between
 * {@code with} and {@code into} may come in any order.
 */
public final class ImageLoader {

    private final Context mContext;
    private Object mModel;
    private boolean mCircle;
    private int mRadius;
    private boolean mGif;
    private Drawable mError;

    private ImageLoader(Context context) {
        mContext = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        mModel = url;
        return this;
    }

    public ImageLoader load(@DrawableRes int id) {
        mModel = id;
        return this;
    }

    public ImageLoader load(File file) {
        mModel = file;
        return this;
    }

    /** Crops the image to a circle. */
    public ImageLoader circle() {
        mCircle = true;
        return this;
    }

    /** Crops the image to fill the view, with corners rounded by the given radius in dp. */
    public ImageLoader circle(int radius) {
        mRadius = radius;
        return this;
    }

    /** Plays the image as an animated GIF. */
    public ImageLoader gif() {
        mGif = true;
        return this;
    }

    /** Shown when the image cannot be loaded. */
    public ImageLoader error(Drawable drawable) {
        mError = drawable;
        return this;
    }

    public void into(ImageView view) {
        RequestManager manager = Glide.with(mContext);
        RequestBuilder<?> request = mGif ? manager.asGif().load(mModel) : manager.load(mModel);
        RequestOptions options = new RequestOptions();
        if (mCircle) {
            options = options.circleCrop();
        } else if (mRadius > 0) {
            int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mRadius,
                    mContext.getResources().getDisplayMetrics());
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        if (mError != null) {
            options = options.error(mError);
        }
        request.apply(options).into(view);
    }
}
