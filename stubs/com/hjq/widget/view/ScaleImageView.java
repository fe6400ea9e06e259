/*
 * Stand-in for com.hjq.widget.view.ScaleImageView of the hjq AndroidProject template's widget
 * module, which no registry serves. Written from the app's use (an ImageView it sets bitmaps on).
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that shrinks a little while it is pressed. */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.9f : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
