/*
 * Describes one followed live room and its owner: room id and name, notice, images, viewer and
 * follower counts, streaming and recommend flags, owner id and nickname. Most fields are strings,
 * even the counts and flags, while user_home_id and judge are ints. Every field has a plain getter
 * and setter.
 */
package com.cn.melvono.bean;

public class Follow1Bean {
    /**
     * The viewer count is kept as text, unlike the int home_look in HomeBean.ZhiboBean, so parse
     * it before comparing or summing.
     */
    private String home_look;
    private int user_home_id;

    private String home_name;
    private String head_img;
    /**
     * The follower count is also text.
     */
    private String attention_num;
    private String home_img;
    private String nickname;

    /**
     * The streaming state is a string, so callers compare text, not numbers, and may find null.
     */
    private String is_streaming;

    private String recommend;

    private String home_notice;

    /**
     * The owner id is a string here, while ZhiboBean and GoodsDetailBean hold userid as an int.
     */
    private String userid;

    /**
     * judge is an int with no range checked by its setter.
     */
    private int judge;

    public String getHome_look() {
        return home_look;
    }

    public void setHome_look(String home_look) {
        this.home_look = home_look;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public int getUser_home_id() {
        return user_home_id;
    }

    public void setUser_home_id(int user_home_id) {
        this.user_home_id = user_home_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getIs_streaming() {
        return is_streaming;
    }

    public void setIs_streaming(String is_streaming) {
        this.is_streaming = is_streaming;
    }

    public String getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(String attention_num) {
        this.attention_num = attention_num;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHome_img() {
        return home_img;
    }

    public void setHome_img(String home_img) {
        this.home_img = home_img;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getHome_notice() {
        return home_notice;
    }

    public void setHome_notice(String home_notice) {
        this.home_notice = home_notice;
    }

    public int getJudge() {
        return judge;
    }

    public void setJudge(int judge) {
        this.judge = judge;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
