/*
 * Stand-in for the Tencent IM SDK's TIMGroupBaseInfo, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk.ext.group;

/** A group in the list of the signed-in user's groups. */
public class TIMGroupBaseInfo {

    private final String groupId;

    public TIMGroupBaseInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
