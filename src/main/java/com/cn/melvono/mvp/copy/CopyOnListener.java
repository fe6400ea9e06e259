/*
 * Callback pair the model uses to report login success or failure.
 */
package com.cn.melvono.mvp.copy;

import java.util.List;

public interface CopyOnListener {
    void onSucceed(List<String> data);

    void onFail(String message);
}
