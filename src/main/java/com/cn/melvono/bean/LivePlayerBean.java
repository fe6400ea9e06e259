/*
 * Holds the details of a single live room for playback: the room and its host, the push address,
 * the notice, counts, follow and streaming flags, plus message, zi_nickname and zi_userid strings.
 * It is a plain holder: each setter keeps its argument as given and each getter returns it, with
 * no checks or derived values. version is the only public field and has no accessors, so it is
 * read and written directly.
 */
package com.cn.melvono.bean;

public class LivePlayerBean {
    private int type_id;
    private String nickname;
    private String home_img;
    private String pushUrl;
    private String head_img;
    private String groupId;
    /**
     * A String here but an int in InfoListBean.Info, so the value cannot be copied between them
     * directly.
     */
    private String home_notice;
    /**
     * Kept as a String although attention_num and home_look are ints, so comparing or summing it
     * needs parsing, and parsing throws on null or non-numeric text.
     */
    private String parise_num; //回看、课程点赞数
    private int recommend;
    private int is_follow; // 当前登录用户是否关注改主播，‘1’表示已关注
    private int is_streaming;   //主播在线  0下线  1正在直播
    private int user_home_id;
    private String home_name;
    private int home_look;
    private int attention_num;
    private int userid;
    private int judge;  //  0：线上     1：线下

    private String message;
    private String zi_nickname;
    /**
     * zi_userid is a String though userid is an int, so the two cannot be compared with == or
     * equals without converting one.
     */
    private String zi_userid;
    /**
     * Public and without a getter or setter, unlike every other field; it defaults to 0, the value
     * its comment gives for an unsupported version, until something assigns it.
     */
    public int version; //0：视频版本不对 1：视频版本支持后台API
    public String getParise_num() {
        return parise_num;
    }
    public void setParise_num(String parise_num) {
        this.parise_num = parise_num;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public String getZi_nickname() {
        return zi_nickname;
    }
    public void setZi_nickname(String zi_nickname) {
        this.zi_nickname = zi_nickname;
    }
    public String getZi_userid() {
        return zi_userid;
    }

    public void setZi_userid(String zi_userid) {
        this.zi_userid = zi_userid;
    }

    public int getJudge() {
        return judge;
    }

    public void setJudge(int judge) {
        this.judge = judge;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_follow() {
        return is_follow;
    }
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getHome_notice() {
        return home_notice;
    }
    public void setHome_notice(String home_notice) {
        this.home_notice = home_notice;
    }

    public int getIs_streaming() {
        return is_streaming;
    }
    public void setIs_streaming(int is_streaming) {
        this.is_streaming = is_streaming;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    /**
     * Indented more deeply than the rest, but still a member of LivePlayerBean itself, not of a
     * nested class.
     */
    public int getUser_home_id() {
            return user_home_id;
        }
        public void setUser_home_id(int user_home_id) {
            this.user_home_id = user_home_id;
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
}
