/*
 * Serializable user summary that pairs a ClientUserInfo with three int counters, footprintnum,
 * userPraise and attention, each behind a plain getter and setter. Java serialization of this bean
 * also requires the ClientUserInfo it holds to be serializable.
 */
package com.cn.melvono.bean.video_article;

import com.cn.melvono.bean.ClientUserInfo;

import java.io.Serializable;

public class UserBean implements Serializable {
    /**
     * footprintnum : 3
     * userPraise : 2
     * attention : 0
     */

    private ClientUserInfo appUser;
    /**
     * The counters start at 0 until set.
     */
    private int footprintnum;
    private int userPraise;
    private int attention;

    public int getFootprintnum() {
        return footprintnum;
    }

    public void setFootprintnum(int footprintnum) {
        this.footprintnum = footprintnum;
    }

    public int getUserPraise() {
        return userPraise;
    }

    public void setUserPraise(int userPraise) {
        this.userPraise = userPraise;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    /**
     * Returns the held reference itself, so any change made through it changes this bean's user.
     */
    public ClientUserInfo getAppUser() {
        return appUser;
    }

    public void setAppUser(ClientUserInfo appUser) {
        this.appUser = appUser;
    }
}
