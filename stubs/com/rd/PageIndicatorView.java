/*
 * Stand-in for the PageIndicatorView library's view, which no registry serves. Written from the
 * app's calls: the app only places it in a layout and binds it, calling nothing on it.
 */
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A page indicator placed under an image pager. The app calls none of its methods, so it is a
 * plain view that takes its place in the layout.
 */
public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
