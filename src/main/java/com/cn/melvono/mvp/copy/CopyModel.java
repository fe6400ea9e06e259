/*
 * Stores account and password, then login compares both to fixed literals and reports to the
 * listener, passing null data on success; setListener must run before login, or getListener()
 * returns null and the call throws NullPointerException.
 */
package com.cn.melvono.mvp.copy;

import com.cn.melvono.mvp.MvpModel;

public final class CopyModel extends MvpModel<CopyOnListener> {

    private String mAccount;
    private String mPassword;

    public void setAccount(String account) {
        mAccount = account;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void login() {
        if ("账户".equals(mAccount) && "密码".equals(mPassword)) {
            getListener().onSucceed(null);
        } else {
            getListener().onFail("账户或密码不对哦");
        }

    }
}
