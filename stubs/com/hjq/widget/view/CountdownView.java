/*
 * Stand-in for com.hjq.widget.view.CountdownView of the hjq AndroidProject template's widget
 * module, which no registry serves. Written from the app's calls: only the members it uses.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A "send code" text: a click starts a 60 second countdown (shown as "60 秒", "59 秒", …) during
 * which it cannot be clicked, then its text comes back. The countdown starts before the click
 * listener runs, so the listener can stop it with {@link #resetState()}.
 */
public class CountdownView extends TextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence mOriginalText;
    private int mSecondsLeft;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (!isEnabled()) {
            return false;
        }
        mOriginalText = getText();
        mSecondsLeft = TOTAL_SECONDS;
        setEnabled(false);
        run();
        return super.performClick();
    }

    /** Stops the countdown, puts the text back and makes the view clickable again. */
    public void resetState() {
        removeCallbacks(this);
        if (mOriginalText != null) {
            setText(mOriginalText);
        }
        setEnabled(true);
    }

    /** One tick of the countdown. */
    @Override
    public void run() {
        if (mSecondsLeft == 0) {
            resetState();
            return;
        }
        setText(mSecondsLeft + " 秒");
        mSecondsLeft--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
