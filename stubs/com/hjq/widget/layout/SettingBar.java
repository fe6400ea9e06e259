/*
 * Stand-in for com.hjq.widget.layout.SettingBar of the hjq AndroidProject template's widget module,
 * which no registry serves. Written from the app's use: the app only binds it and listens for its
 * clicks, so this is a row whose texts and icons are its XML children.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A settings row: a horizontal layout of the views declared inside it. */
public class SettingBar extends LinearLayout {

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
