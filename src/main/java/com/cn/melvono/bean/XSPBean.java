/*
 * Serves two ends. Its fields are first filled from the product-and-video reply, and screens then
 * set some of them, plus version, before sending the same object as a chat card. Setters exist
 * only for the card fields (picture, text, price, shop id) and for the follow and like flags, so
 * every other field keeps the value it had in the reply.
 */
package com.cn.melvono.bean;

/**
 * A short video with its product (app/shop/selectShopDetailsByShopidAndVideo); also sent as JSON
 * to the chat as a product card. shopid is text here.
 */
public class XSPBean {
    private int userid;
    private String head_img;
    private String nickname;
    private String shop_describe;
    private String shop_img;
    private String img;
    private String miaoshu;
    private String shop_price;
    /**
     * shopid is a String so it can go straight into the card. Follow4Bean and
     * ShopDetailsBean.ShopBean hold it as an int, so convert it with String.valueOf when copying.
     */
    private String shopid;
    private int small_video_id;
    private String video_url;
    private String zi_userid;
    private String zi_nickname;
    /**
     * is_follow and is_praise have setters, so a screen can flip them after a follow or like call
     * without fetching again. A missing key leaves both at 0.
     */
    private int is_follow;
    private int is_praise;
    /**
     * pages has only a getter and stays 0 when the reply leaves it out.
     */
    private int pages;

    /**
     * The chat card kind (90 product, 99 short video), set before the bean is sent.
     */
    public int version;

    public int getUserid() {
        return userid;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShop_describe() {
        return shop_describe;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    public String getImg() {
        return img;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public int getSmall_video_id() {
        return small_video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getZi_userid() {
        return zi_userid;
    }

    public String getZi_nickname() {
        return zi_nickname;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getPages() {
        return pages;
    }
}
