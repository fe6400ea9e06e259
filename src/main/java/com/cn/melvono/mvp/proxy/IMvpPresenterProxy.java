package com.cn.melvono.mvp.proxy;

/**
 * MvpPresenter代理接口
 */
public interface IMvpPresenterProxy {

    /**
     * 绑定MvpPresenter
     */
    void bindPresenter();

    /**
     * 解绑定MvpPresenter
     */
    void unbindPresenter();

}
