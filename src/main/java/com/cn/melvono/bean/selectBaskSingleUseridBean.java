/*
 * Describes one circle post as read from the reply, with its comments nested in evalist as
 * EvalistBean items. The subclasses add no fields, so every list with this shape parses into the
 * same getters. Among the post fields, only praise_num and is_praise have setters, which lets a
 * like toggle update the row in place.
 */
package com.cn.melvono.bean;

import java.util.List;

/**
 * A post of the circle (app/user/circle/*): the lists of posts, sales, buy requests and orders share
 * this shape. imgs_url holds picture URLs joined by commas; type is 1 for pictures, 2 for a video.
 */
public class selectBaskSingleUseridBean {
    private String id;
    private String head_img;
    private String nickname;
    private String ctime;
    private String title;
    private String money;
    /**
     * praise_num is text, so changing the count locally means parsing it, adding or subtracting 1,
     * and storing it back; for example, "7" becomes "8".
     */
    private String praise_num;
    private int is_praise;
    private int is_show;
    private int is_finish;
    /**
     * type decides which media fields to read: for pictures, split imgs_url on commas; for a
     * video, use video_url and video_img.
     */
    private int type;
    private String imgs_url;
    private String video_url;
    private String video_img;
    /**
     * Null when the reply has no evalist key, so check it before adding a comment to it.
     */
    private List<EvalistBean> evalist;

    public String getId() {
        return id;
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

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public int getType() {
        return type;
    }

    public String getImgs_url() {
        return imgs_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_img() {
        return video_img;
    }

    public List<EvalistBean> getEvalist() {
        return evalist;
    }

    /**
     * A comment on a post.
     */
    public static class EvalistBean {
        /**
         * Every field has a setter, so a comment can be built locally as well as parsed;
         * EvacationBean returns a comment in this same shape.
         */
        private String nickname;
        private String content;
        private String ctime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
