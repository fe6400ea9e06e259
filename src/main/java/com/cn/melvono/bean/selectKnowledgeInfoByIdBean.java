/*
 * Read-only article detail. praiseNum and evaNum are ints, and is_prarise keeps the reply's
 * spelling, because the field name must match the key it is mapped from.
 */
package com.cn.melvono.bean;

/**
 * An article (app/user/circle/selectKnowledgeInfoById); content is HTML.
 */
public class selectKnowledgeInfoByIdBean {
    private String content;
    private String url;
    private int praiseNum;
    private int evaNum;
    private int is_prarise;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getEvaNum() {
        return evaNum;
    }

    public int getIs_prarise() {
        return is_prarise;
    }
}
