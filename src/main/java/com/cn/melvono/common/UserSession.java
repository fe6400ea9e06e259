package com.cn.melvono.common;

import com.cn.melvono.bean.UserBean;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.utils.SPUtils;
import com.google.gson.Gson;

/**
 * The signed-in user, kept in the settings store as the JSON "UserBean" with the token under
 * "authorization"; shared by the base screens.
 */
public final class UserSession {

    private UserSession() {
    }

    /** The stored user, or an empty one (with an empty appUser) when nobody is signed in. */
    public static UserBean get() {
        if (SPUtils.contains("UserBean")) {
            return GsonUtils.getPerson(SPUtils.getString("UserBean", ""), UserBean.class);
        }
        return GsonUtils.getPerson("{\"appUser\":{}}", UserBean.class);
    }

    public static void save(UserBean userBean) {
        SPUtils.putString("UserBean", new Gson().toJson(userBean));
    }

    public static String token() {
        return SPUtils.getString("authorization", "");
    }

    public static boolean isLogin() {
        return SPUtils.contains("UserBean");
    }
}
