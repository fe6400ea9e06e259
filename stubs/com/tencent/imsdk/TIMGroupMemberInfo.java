/*
 * Stand-in for the Tencent IM SDK's TIMGroupMemberInfo, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

/** A member of a group. */
public class TIMGroupMemberInfo {

    private final String user;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    /** The member's identifier. */
    public String getUser() {
        return user;
    }
}
