/*
 * Stand-in for TUIKit's NoticeLayout (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bar for a notice above a chat's messages. The app only names the type; the chat shows none. */
public class NoticeLayout extends LinearLayout {

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
