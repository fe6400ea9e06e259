package com.cn.melvono.bean;

/**
 * A product the host shows in the live room (app/shop/selectMyShopByTypeid): a shop item of
 * DetailsShopsBeean with its name.
 */
public class zhiboShopBean extends DetailsShopsBeean.ListBean {
    private String shop_name;

    public String getShop_name() {
        return shop_name;
    }
}
