/*
 * Read-only article list row whose id, picture, title and time are all text. A missing key leaves
 * that value null.
 */
package com.cn.melvono.bean;

/**
 * An article of the circle (app/user/circle/selectKnowledgeInfoList).
 */
public class selectKnowledgeInfoListBean {
    private String id;
    private String imgUrl;
    private String title;
    private String ctime;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCtime() {
        return ctime;
    }
}
