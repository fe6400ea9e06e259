/*
 * Pairs a member account with the time until which that member may not speak.
 */
package com.cn.melvono.bean;

public class JinyanBean {
    private long ShuttedUntil;       //被禁言的时间  0-没有禁言
    private String Member_Account;
    public long getShuttedUntil() {
        return ShuttedUntil;
    }
    /**
     * The parameter differs from the field only in case, so no this is needed.
     */
    public void setShuttedUntil(long shuttedUntil) {
        ShuttedUntil = shuttedUntil;
    }
    public String getMember_Account() {
        return Member_Account;
    }

    public void setMember_Account(String member_Account) {
        Member_Account = member_Account;
    }
}
