/*
 * Base view contract with four screen-state callbacks and a Context, extended by
 * CopyContract.View.
 */
package com.cn.melvono.mvp;

import android.content.Context;

public interface IMvpView {

    //-----------------------------基本操作--------------------------------

    void onLoading();//加载中

    void onComplete();//加载完成

    void onError();

    void onEmpty();

    Context getContext();
}
