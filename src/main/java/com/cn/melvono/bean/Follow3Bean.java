/*
 * Read-only row for a followed video. small_video_id is an int, while userid and shop_price are
 * text. A missing key leaves the id at 0 and the strings null.
 */
package com.cn.melvono.bean;

/**
 * A followed video (selectAppUserAttentionByUserid, type 3).
 */
public class Follow3Bean {
    private String img;
    private String video_name;
    private String shop_price;
    private int small_video_id;
    private String userid;

    public String getImg() {
        return img;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public int getSmall_video_id() {
        return small_video_id;
    }

    public String getUserid() {
        return userid;
    }
}
