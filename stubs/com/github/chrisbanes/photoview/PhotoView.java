/*
 * Stand-in for the PhotoView library's view, which no registry serves. Written from the app's
 * calls: the app makes it in code, loads an image into it and listens for clicks.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A full-screen image: an ImageView that fits the whole image in the view. The app uses only the
 * ImageView API on it (image loading target, click listener).
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
