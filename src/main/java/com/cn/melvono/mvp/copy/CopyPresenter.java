/*
 * Forwards login to CopyModel, registering itself as the model's listener first, then relays the
 * model's callbacks to the view. CopyModel.login calls back synchronously, so the view is updated
 * before login returns; mModel must already be non-null when login is called.
 */
package com.cn.melvono.mvp.copy;

import com.cn.melvono.mvp.MvpInject;
import com.cn.melvono.mvp.MvpPresenter;

import java.util.List;

public final class CopyPresenter extends MvpPresenter<CopyContract.View> implements CopyContract.Presenter, CopyOnListener {

    @MvpInject
    CopyModel mModel;

    @Override
    public void login(String account, String password) {
        mModel.setAccount(account);
        mModel.setPassword(password);
        mModel.setListener(this);
        mModel.login();
    }


    @Override
    public void onSucceed(List<String> data) {
        getView().loginSuccess(data);
    }

    @Override
    public void onFail(String message) {
        getView().loginError(message);
    }
}
