/*
 * Stand-in for the Tencent IM SDK's TIMGroupTipsType, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

/** What a group tip reports. */
public enum TIMGroupTipsType {
    /** A user joined the group. */
    Join,
    /** A user left the group. */
    Quit,
    /** The group's information (here: its notice) changed. */
    ModifyGroupInfo
}
