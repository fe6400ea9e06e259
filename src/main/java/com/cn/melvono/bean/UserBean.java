/*
 * Holds the signed-in user as the server's reply maps onto it: counters at the top level and the
 * account in the nested AppUserBean. AppUserBean has setters for nickname, photo, IM signature,
 * phone, sex, birthday, address, introduction and authority, so screens can change these locally
 * and save the whole object again. The ids, token, grade, money, flags and pay accounts have no
 * setters and keep their mapped values. footprintnum is the only top-level counter with a setter.
 */
package com.cn.melvono.bean;

import java.io.Serializable;

/**
 * The signed-in user (app/login/loginPassword, app/user/selectUserById), kept as JSON under
 * "UserBean" in SPUtils.
 */
public class UserBean {
    /**
     * Null if the reply lacks appUser, so every call chained through getAppUser() needs a null
     * check.
     */
    private AppUserBean appUser;
    private int footprintnum;
    private int couponsnum;
    private int userPraise;

    public AppUserBean getAppUser() {
        return appUser;
    }

    public int getFootprintnum() {
        return footprintnum;
    }

    /**
     * footprintnum is the only counter that can be changed here, so it can be updated in place
     * without fetching the user again.
     */
    public void setFootprintnum(int footprintnum) {
        this.footprintnum = footprintnum;
    }

    public int getCouponsnum() {
        return couponsnum;
    }

    public int getUserPraise() {
        return userPraise;
    }

    /**
     * The account. authority is "0", "1" (applied) or "2" (may open paid live rooms); merchant 3 is a
     * seller.
     */
    public static class AppUserBean implements Serializable {
        /**
         * Serializable means the account can be written with Java serialization. Every field is an
         * int or a String, so any new field must also be serializable or serialization fails.
         */
        private int userid;
        /**
         * token has no setter, so a new token arrives only when a fresh reply is mapped onto a new
         * object.
         */
        private String token;
        private String nickname;
        private String headImg;
        private String usersigIm;
        private String userphone;
        private String sex;
        private String birthday;
        private String address;
        private String introduction;
        /**
         * authority is compared as text, so "2" and the number 2 differ; always set it in string
         * form.
         */
        private String authority;
        private String grade;
        /**
         * money is kept as text, so parse it before any arithmetic; for example, "12.50" becomes
         * 12.5.
         */
        private String money;
        /**
         * merchant is numeric, unlike authority, and a missing key leaves it at 0, which is not
         * the seller value.
         */
        private int merchant;
        private int is_customer;
        private int is_tuijian;
        private String accountAli;
        private String accountWeixin;
        private String invitationcode;

        public int getUserid() {
            return userid;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUsersigIm() {
            return usersigIm;
        }

        public void setUsersigIm(String usersigIm) {
            this.usersigIm = usersigIm;
        }

        public String getUserphone() {
            return userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getAuthority() {
            return authority;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public String getGrade() {
            return grade;
        }

        public String getMoney() {
            return money;
        }

        public int getMerchant() {
            return merchant;
        }

        public int getIs_customer() {
            return is_customer;
        }

        public int getIs_tuijian() {
            return is_tuijian;
        }

        public String getAccountAli() {
            return accountAli;
        }

        public String getAccountWeixin() {
            return accountWeixin;
        }

        public String getInvitationcode() {
            return invitationcode;
        }
    }
}
