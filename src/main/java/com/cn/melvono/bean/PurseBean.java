package com.cn.melvono.bean;

/**
 * A row of the purse list, built locally from shares and withdrawals.
 */
public class PurseBean {
    private String title;
    private String time;
    private String money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
