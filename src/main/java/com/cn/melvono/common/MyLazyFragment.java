package com.cn.melvono.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.melvono.bean.UserBean;
import com.hjq.base.BaseLazyFragment;
import com.hjq.toast.ToastUtils;

/**
 * The base of the app's fragments: binds the layout's views, and gives the signed-in user, toasts
 * and the loading state through the activity it is attached to.
 */
public abstract class MyLazyFragment<A extends MyActivity> extends BaseLazyFragment<A> {

    private Unbinder mButterKnife;

    /** Whether the fragment draws under a transparent status bar. */
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mButterKnife = ButterKnife.bind(this, view);
        return view;
    }

    /** Unbinds when the fragment itself ends, so a timer that outlives its view still finds it. */
    @Override
    public void onDestroy() {
        mButterKnife.unbind();
        super.onDestroy();
    }

    public UserBean UserBean() {
        return UserSession.get();
    }

    public void SaveUserBean(UserBean userBean) {
        UserSession.save(userBean);
    }

    public String userToken() {
        return UserSession.token();
    }

    public boolean isUserLogin() {
        return UserSession.isLogin();
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void showLoading() {
        getAttachActivity().showLoading();
    }

    public void showLoading(CharSequence text) {
        getAttachActivity().showLoading(text);
    }

    public void showComplete() {
        getAttachActivity().showComplete();
    }

    public void showEmpty() {
        getAttachActivity().showEmpty();
    }
}
