package com.cn.melvono.mvp.proxy;

/**
 * MvpModel代理接口
 */
public interface IMvpModelProxy {

    /**
     * 绑定MvpModel
     */
    void bindModel();

    /**
     * 解绑定MvpModel
     */
    void unbindModel();

}
