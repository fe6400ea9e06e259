/*
 * Mutable holder for one purchased item: ids, quantity, category, type, image, price and name,
 * each behind a plain getter and setter pair that accepts any value unchecked.
 */
package com.cn.melvono.bean;

/**
 * Description : 购买的商品属性
 */
public class BuyShopBean {

    /**
     * Quantity is a plain int, so zero or negative counts are stored as given.
     */
    private int shop_number;
    private int shop_category;
    private int order_info_id;//id
    private int type;
    private String shop_img;
    /**
     * Price is kept as text, so callers must parse it before doing arithmetic; the setter stores
     * any string, including null.
     */
    private String shop_price;
    private String shop_name;
    private int shopid;

    public int getShop_category() {
        return shop_category;
    }

    public void setShop_category(int shop_category) {
        this.shop_category = shop_category;
    }

    public int getShop_number() {
        return shop_number;
    }

    public void setShop_number(int shop_number) {
        this.shop_number = shop_number;
    }

    public int getOrder_info_id() {
        return order_info_id;
    }

    public void setOrder_info_id(int order_info_id) {
        this.order_info_id = order_info_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }
}
