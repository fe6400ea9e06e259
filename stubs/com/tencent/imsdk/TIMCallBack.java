/*
 * Stand-in for the Tencent IM SDK's TIMCallBack, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

/** Result of an operation without a value; called on the main thread. */
public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
