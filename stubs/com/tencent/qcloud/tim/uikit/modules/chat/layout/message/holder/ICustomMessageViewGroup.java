/*
 * Stand-in for TUIKit's ICustomMessageViewGroup (the IM UI kit), which no registry serves.
 * Written from the app's calls.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/** A custom message's row, where its drawer adds views. */
public interface ICustomMessageViewGroup {

    /** Adds a view in the bubble's place, without the bubble's background. */
    void addMessageItemView(View view);

    /** Adds a view in the bubble, beside the sender's avatar. */
    void addMessageContentView(View view);
}
