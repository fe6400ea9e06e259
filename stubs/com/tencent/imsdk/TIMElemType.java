/*
 * Stand-in for the Tencent IM SDK's TIMElemType, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

/** Kinds of message element. */
public enum TIMElemType {
    Text,
    Custom,
    GroupTips,
    GroupSystem
}
