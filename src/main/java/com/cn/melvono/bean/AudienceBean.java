package com.cn.melvono.bean;

/**
 * A member of a live room (app/zhibo/getMemberList).
 */
public class AudienceBean {
    private String headImg;
    private String nickname;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }
}
