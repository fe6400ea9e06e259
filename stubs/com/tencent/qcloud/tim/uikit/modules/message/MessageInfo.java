/*
 * Stand-in for TUIKit's MessageInfo (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/** A message as the chat shows it. */
public class MessageInfo {

    private final TIMMessage timMessage;
    private final boolean self;

    public MessageInfo(TIMMessage timMessage, boolean self) {
        this.timMessage = timMessage;
        this.self = self;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    /** Whether the chat's own user sent it (shown on the right). */
    public boolean isSelf() {
        return self;
    }

    /** The sender's identifier. */
    public String getFromUser() {
        return timMessage.getSender();
    }

    /** What the bubble shows: the text, or "[自定义消息]" for a custom message. */
    public String getExtra() {
        TIMElem elem = timMessage.getElement(0);
        if (elem != null && elem.getType() == TIMElemType.Text) {
            return ((TIMTextElem) elem).getText();
        }
        return "[自定义消息]";
    }
}
