/*
 * Stand-in for TUIKit's MessageInfoUtil (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/** Builds the messages that the chat sends. */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return new MessageInfo(msg, true);
    }

    /** A custom message carrying {@code data} (the app's JSON) as bytes. */
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return new MessageInfo(msg, true);
    }
}
