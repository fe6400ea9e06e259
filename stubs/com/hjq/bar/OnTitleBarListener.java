/*
 * Stand-in for the hjq TitleBar library's com.hjq.bar.OnTitleBarListener, which no registry serves.
 * Written from the app's calls.
 */
package com.hjq.bar;

import android.view.View;

/** Clicks on the three parts of a {@link TitleBar}. */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
