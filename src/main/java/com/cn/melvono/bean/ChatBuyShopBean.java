package com.cn.melvono.bean;

/**
 * The order a host pushes in the live room (app/zhibo/addZhiBoShopOrder). shopid is text here.
 */
public class ChatBuyShopBean {
    private String shop_img;
    private String shop_name;
    private String money;
    private String shopid;

    public String getShop_img() {
        return shop_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getMoney() {
        return money;
    }

    public String getShopid() {
        return shopid;
    }
}
