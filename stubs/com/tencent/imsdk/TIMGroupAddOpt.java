/*
 * Stand-in for the Tencent IM SDK's TIMGroupAddOpt, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

/** Who may join a group. */
public enum TIMGroupAddOpt {
    /** Anyone joins without approval. */
    TIM_GROUP_ADD_ANY
}
