/*
 * Stand-in for the Tencent IM SDK's TIMMessage, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A message: its elements, and once sent its sender and conversation. */
public class TIMMessage {

    private final List<TIMElem> elems;
    private String sender;
    private String senderNickname;
    private TIMConversation conversation;
    /** For a receiver's copy: the message as stored. */
    private TIMMessage origin;

    public TIMMessage() {
        elems = new ArrayList<>();
    }

    private TIMMessage(TIMMessage origin, TIMConversation conversation) {
        this.elems = origin.elems;
        this.sender = origin.sender;
        this.senderNickname = origin.senderNickname;
        this.conversation = conversation;
        this.origin = origin;
    }

    /** @return 0 when the element was added, 1 for a null element */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    /** The element at {@code i}, or null when there is none. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    /** The conversation as the one who holds this message sees it; null before it is sent. */
    public TIMConversation getConversation() {
        return conversation;
    }

    /** The sender's identifier; null before it is sent. */
    public String getSender() {
        return sender;
    }

    /** The sender's nickname when it was sent. */
    public String getSenderNickname() {
        return senderNickname;
    }

    /** The sender as a group member, for a group message; null otherwise. */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        if (conversation == null || conversation.getType() != TIMConversationType.Group) {
            return null;
        }
        return new TIMGroupMemberInfo(sender);
    }

    /** Whether the signed-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** Deletes the message from the store. */
    public boolean remove() {
        TIMManager.getInstance().store().remove(stored());
        return true;
    }

    /** The message as stored (a receiver's copy names its original). */
    TIMMessage stored() {
        return origin != null ? origin : this;
    }

    void sent(String sender, String senderNickname, TIMConversation conversation) {
        this.sender = sender;
        this.senderNickname = senderNickname;
        this.conversation = conversation;
    }

    /** The same message as seen in another conversation (the receiver's side of a one-to-one chat). */
    TIMMessage copyFor(TIMConversation conversation) {
        return new TIMMessage(stored(), conversation);
    }
}
