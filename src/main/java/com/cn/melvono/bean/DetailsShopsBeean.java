/*
 * Data for the product strip on a detail page: a follow flag plus a list of product entries. Each
 * entry has an id, image, description, numeric price, stock count and video name. Plain getters
 * and setters store and return the values as given.
 */
package com.cn.melvono.bean;

import java.util.List;

/**
 * Description : 商品详情的商品栏数据实体类
 */
public class DetailsShopsBeean {

    private int is_follow;
    private List<ListBean> list;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Returns the stored reference itself, so a caller's edits change this bean's list; it is null
     * until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int shopid;
        private String shop_img;
        private String shop_describe;
        /**
         * Price is a double here, unlike the string prices in GoodsDetailBean and BuyShopBean, so
         * sums of values such as 0.1 can carry binary rounding.
         */
        private double shop_price;
        private int shop_stock;
        private String video_name;

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public double getShop_price() {
            return shop_price;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public int getShop_stock() {
            return shop_stock;
        }

        public void setShop_stock(int shop_stock) {
            this.shop_stock = shop_stock;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getShop_img() {
            return shop_img;
        }

        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        public String getShop_describe() {
            return shop_describe;
        }

        public void setShop_describe(String shop_describe) {
            this.shop_describe = shop_describe;
        }
    }
}
