/*
 * Stand-in for the MarqueeView library's view, which no registry serves. Written from the app's
 * calls: only the members it uses.
 */
package com.marquee.dingrui.marqueeviewlib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One line of text that scrolls sideways, over and over, when it is wider than the view (the
 * platform's marquee). Text size and colour come from the layout's android:textSize and
 * android:textColor.
 */
public class MarqueeView extends TextView {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // The platform marquee runs only in a selected (or focused) view.
        setSelected(true);
    }

    /** Shows {@code content} and scrolls it. */
    public void setContent(String content) {
        setText(content);
    }
}
