package com.cn.melvono.bean;

/**
 * An evaluation of a product (app/user/evaluate/*, and the latest one in ShopDetailsBean).
 * evaluate_img holds the picture URLs joined by commas.
 */
public class EvaluateListBean {
    private String evaluate_id;
    private String head_img;
    private String nickname;
    private String ctime;
    private String text;
    private String evaluate_img;
    private String video_url;
    private String video_img;

    public String getEvaluate_id() {
        return evaluate_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCtime() {
        return ctime;
    }

    public String getText() {
        return text;
    }

    public String getEvaluate_img() {
        return evaluate_img;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_img() {
        return video_img;
    }
}
