/*
 * Stand-in for the Tencent IM SDK's TIMGroupSystemElemType, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

/** Kinds of group system notice. */
public enum TIMGroupSystemElemType {
    /** Someone asks to join a group that needs approval (none does here: groups take anyone). */
    TIM_GROUP_SYSTEM_ADD_GROUP_REQUEST_TYPE,
    /** The owner deleted the group. */
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
}
