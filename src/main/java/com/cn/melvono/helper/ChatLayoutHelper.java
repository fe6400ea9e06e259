package com.cn.melvono.helper;

import android.content.Context;
import android.graphics.Color;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/**
 * The app's look of a chat: a light grey message list and round avatars.
 */
public final class ChatLayoutHelper {

    private ChatLayoutHelper() {
    }

    public static void customizeChatLayout(Context context, ChatLayout layout) {
        MessageLayout messageLayout = layout.getMessageLayout();
        messageLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        messageLayout.setAvatarSize(new int[]{size, size});
        messageLayout.setAvatarRadius(size / 2);
    }
}
