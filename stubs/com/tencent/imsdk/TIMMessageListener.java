/*
 * Stand-in for the Tencent IM SDK's TIMMessageListener, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

import java.util.List;

/** Receives new messages on the main thread. */
public interface TIMMessageListener {

    /**
     * @return true to stop the messages from going on to listeners added later
     */
    boolean onNewMessages(List<TIMMessage> msgs);
}
