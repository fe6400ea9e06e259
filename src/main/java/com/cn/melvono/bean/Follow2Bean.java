/*
 * Read-only row for a followed entry. userid is text here, unlike the int ids in UserBean, so
 * compare it as a string.
 */
package com.cn.melvono.bean;

/**
 * A followed shop (selectAppUserAttentionByUserid, type 2).
 */
public class Follow2Bean {
    private String head_img;
    private String nickname;
    private String userid;

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserid() {
        return userid;
    }
}
