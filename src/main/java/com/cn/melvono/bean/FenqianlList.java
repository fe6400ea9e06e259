/*
 * Read-only payout row. money and ctime arrive as text and must be parsed before any sum or sort.
 */
package com.cn.melvono.bean;

/**
 * One share paid to the user.
 */
public class FenqianlList {
    private String shop_name;
    private String money;
    private String ctime;

    public String getShop_name() {
        return shop_name;
    }

    public String getMoney() {
        return money;
    }

    public String getCtime() {
        return ctime;
    }
}
