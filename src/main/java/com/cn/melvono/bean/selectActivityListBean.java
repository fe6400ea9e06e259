package com.cn.melvono.bean;

/**
 * An activity of the circle (app/user/circle/selectActivityList).
 */
public class selectActivityListBean {
    private String imgUrl;
    private String content;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }
}
