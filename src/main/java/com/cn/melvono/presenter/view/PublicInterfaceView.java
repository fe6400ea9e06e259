/*
 * Lets a presenter fetch request parameters by request code, then hand back the raw reply or error
 * string.
 */
package com.cn.melvono.presenter.view;

import java.util.Map;

public interface PublicInterfaceView {
    Map<String, Object> setPublicInterfaceData(int requestCode);

     void onPublicInterfaceError(String result, int requestCode);

     void onPublicInterfaceSuccess(String result, int requestCode);
}
