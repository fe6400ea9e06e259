/*
 * Turns the global layout callbacks of an activity's content view into keyboard open and close
 * events. Each layout pass compares the visible window bottom with the root height, and reports
 * only when the open state flips.
 */
package com.cn.melvono.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window and reports when the soft keyboard opens or closes.
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Receives the keyboard's state changes. */
    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    private boolean mSoftKeyboardOpened;

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public KeyboardWatcher setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mContentView.getRootView().getHeight();
        // Whatever the visible frame leaves uncovered at the bottom counts as keyboard; e.g. a
        // 2000 px root with the frame ending at 1200 gives 800, above 500, so opened.
        int keyboardHeight = screenHeight - visible.bottom;
        // A keyboard takes more than a quarter of the screen; less is a bar.
        boolean opened = keyboardHeight > screenHeight / 4;
        // With no listener the state is not recorded, so once setListener is called an already
        // open keyboard is reported on the next pass.
        if (opened == mSoftKeyboardOpened || mListener == null) {
            return;
        }
        mSoftKeyboardOpened = opened;
        if (opened) {
            mListener.onSoftKeyboardOpened(keyboardHeight);
        } else {
            mListener.onSoftKeyboardClosed();
        }
    }
}
