/*
 * Read-only row for a followed product. shopid is an int here, while ChatBuyShopBean and XSPBean
 * hold it as text, so convert the id when passing it between them.
 */
package com.cn.melvono.bean;

/**
 * A followed product (selectAppUserAttentionByUserid, type 4).
 */
public class Follow4Bean {
    private String shop_img;
    private String shop_name;
    private String shop_price;
    private int shopid;
    private String userid;

    public String getShop_img() {
        return shop_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public int getShopid() {
        return shopid;
    }

    public String getUserid() {
        return userid;
    }
}
