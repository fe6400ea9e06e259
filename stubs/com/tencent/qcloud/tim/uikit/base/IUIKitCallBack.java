/*
 * Stand-in for TUIKit's IUIKitCallBack (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit.base;

/** Result of a kit operation; called on the main thread. */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
