/*
 * Stand-in for the Tencent IM SDK's TIMGroupTipsElemGroupInfo, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

/** One changed item of the group information in a {@link TIMGroupTipsType#ModifyGroupInfo} tip. */
public class TIMGroupTipsElemGroupInfo {

    private final String content;

    TIMGroupTipsElemGroupInfo(String content) {
        this.content = content;
    }

    /** The new value, e.g. the new notice. */
    public String getContent() {
        return content;
    }
}
