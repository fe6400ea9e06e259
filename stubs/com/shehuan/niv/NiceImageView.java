/*
 * Stand-in for the NiceImageView library's view, which no registry serves. Written from the app's
 * calls: the app uses it only as an ImageView (image loading target, click listener).
 */
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView. The app sets its images and click listeners through the ImageView API only, and
 * rounds corners in its image loader, so nothing is added.
 */
public class NiceImageView extends ImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
