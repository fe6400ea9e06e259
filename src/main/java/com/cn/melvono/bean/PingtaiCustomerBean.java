package com.cn.melvono.bean;

/**
 * The platform's customer service account (app/user/selectPingtaiCustomer).
 */
public class PingtaiCustomerBean {
    private int userid;
    private String nickname;

    public int getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }
}
