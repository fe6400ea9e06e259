/*
 * Describes one room and its owner: room id and image, host id and nickname, streaming flag, view
 * and attention counts, recommend, push address, notice and three zi_ strings. Fields are declared
 * between the accessors rather than at the top; Java lets a method use a field declared later in
 * the class, so this order has no effect. It is a plain holder: setters store and getters return,
 * with no checks.
 */
package com.cn.melvono.bean;

public class MyHome {
    private int user_home_id;
    private String home_img;
    private int userid;
    private int is_streaming;   //主播在线  0下线  1正在直播
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String nickname;


    private int attention_num;

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public int getHome_look() {
        return home_look;
    }

    public void setHome_look(int home_look) {
        this.home_look = home_look;
    }
    private  int home_look;
    private String home_name;

    public int getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    /**
     * When unset, recommend stays 0, which cannot be told apart from an explicit 0.
     */
    private int recommend;

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    private String pushUrl;

    public String getHome_notice() {
        return home_notice;
    }

    public void setHome_notice(String home_notice) {
        this.home_notice = home_notice;
    }

    /**
     * A String here, matching LivePlayerBean but not InfoListBean.Info, where home_notice is an
     * int.
     */
    private String home_notice;

    public int getIs_streaming() {
        return is_streaming;
    }

    public void setIs_streaming(int is_streaming) {
        this.is_streaming = is_streaming;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getHome_img() {
        return home_img;
    }

    public void setHome_img(String home_img) {
        this.home_img = home_img;
    }

    public int getUser_home_id() {
        return user_home_id;
    }

    public void setUser_home_id(int user_home_id) {
        this.user_home_id = user_home_id;
    }

    public String getZi_nickname() {
        return zi_nickname;
    }

    public void setZi_nickname(String zi_nickname) {
        this.zi_nickname = zi_nickname;
    }

    public String getZi_password() {
        return zi_password;
    }

    public void setZi_password(String zi_password) {
        this.zi_password = zi_password;
    }

    public String getZi_userphone() {
        return zi_userphone;
    }

    public void setZi_userphone(String zi_userphone) {
        this.zi_userphone = zi_userphone;
    }

    /**
     * The three zi_ fields are Strings that default to null; nothing here checks or transforms
     * them before storing.
     */
    private  String zi_nickname;
    private  String zi_password;
    private  String zi_userphone;
}
