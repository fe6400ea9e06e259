/*
 * Groups the login view and presenter interfaces; the view receives either a data list or an error
 * message.
 */
package com.cn.melvono.mvp.copy;

import com.cn.melvono.mvp.IMvpView;

import java.util.List;

public final class CopyContract {
    public interface View extends IMvpView {

        void loginSuccess(List<String> data);

        void loginError(String message);
    }

    public interface Presenter {

        void login(String account, String password);

    }
}
