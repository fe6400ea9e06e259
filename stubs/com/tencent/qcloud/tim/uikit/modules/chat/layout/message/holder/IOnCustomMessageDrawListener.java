/*
 * Stand-in for TUIKit's IOnCustomMessageDrawListener (the IM UI kit), which no registry serves.
 * Written from the app's calls.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** Draws a custom message: the views it adds to {@code parent} take the bubble's place. */
public interface IOnCustomMessageDrawListener {

    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
