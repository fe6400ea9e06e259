/*
 * Stand-in for the Tencent IM SDK's TIMGroupDetailInfoResult, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk.ext.group;

/** A group's information: here, its notice. */
public class TIMGroupDetailInfoResult {

    private final String groupId;
    private final String groupNotification;

    public TIMGroupDetailInfoResult(String groupId, String groupNotification) {
        this.groupId = groupId;
        this.groupNotification = groupNotification;
    }

    /** The notice; "" until the owner sets one. */
    public String getGroupNotification() {
        return groupNotification;
    }
}
