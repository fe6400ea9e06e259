/*
 * Stand-in for the Tencent IM SDK's TIMConversationType, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

/** Kinds of conversation. */
public enum TIMConversationType {
    /** One-to-one; the peer is the other user's identifier. */
    C2C,
    /** A group; the peer is the group id. */
    Group,
    /** Notices from the system, such as a deleted group. */
    System
}
