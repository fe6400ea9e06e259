/*
 * Stand-in for the Tencent IM SDK's TIMConversation, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A conversation of the signed-in user: with one peer, in a group, or system notices. */
public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The other user's identifier, or the group id. */
    public String getPeer() {
        return peer;
    }

    /**
     * Sends the message as the signed-in user. Errors: 6014 not logged in, 6017 no peer; for a group 10010 no such
     * group, 10007 not a member, 10017 muted.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager.getInstance().store().send(this, msg, cb);
    }

    /**
     * Up to {@code count} stored messages older than {@code lastMsg} (all when it is null), the
     * latest first.
     */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        ImStore store = TIMManager.getInstance().store();
        List<TIMMessage> all = store.history(this);
        int end = all.size();
        if (lastMsg != null) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).stored() == lastMsg.stored()) {
                    end = i;
                    break;
                }
            }
        }
        List<TIMMessage> list = new ArrayList<>(all.subList(Math.max(0, end - count), end));
        Collections.reverse(list);
        store.ok(cb, list);
    }
}
