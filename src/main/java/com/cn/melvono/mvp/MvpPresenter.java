package com.cn.melvono.mvp;

/**
 * The base of the MVP presenters: holds the view it reports to, null until attachView.
 */
public abstract class MvpPresenter<V extends IMvpView> {

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
