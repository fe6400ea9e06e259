/*
 * Holds one page of orders: a total page count and a list of OrderInfoBean rows, each describing
 * one order line with its item, quantity, prices, tracking, address id, status and delete flag.
 * Prices arrive and stay as Strings, so any arithmetic on them needs parsing first. Both classes
 * are plain holders: setters store their arguments unchanged, getters return the stored values,
 * and nothing is computed, checked or copied. Both implement Serializable so a page with its rows
 * can go through Java serialization.
 */
package com.cn.melvono.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {
    private int totalPage;
    /**
     * Null until setOrderInfo is called; the getter returns this same list, so edits made through
     * it change the bean.
     */
    private List<OrderInfoBean> orderInfo;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<OrderInfoBean> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<OrderInfoBean> orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Must stay Serializable because OrderBean holds a List of it; a row of a non-serializable
     * type would make serializing the page throw NotSerializableException. With no
     * serialVersionUID declared, any field change alters the derived one and previously serialized
     * data no longer loads.
     */
    public static class OrderInfoBean implements Serializable {
        private int category;//商品类型（0：普通商品，1：秒杀商品，2：限时商品，3：赛事门票 ,4充值  5：公益 6:课程预约
        private int isdelete;
        private int shopid;
        private String shop_describe;
        private String ctime;
        private int user_address_id;
        /**
         * shop_number is an int count with no bound; nothing here ties it to total_price or
         * shop_stock.
         */
        private int shop_number;
        private int order_info_id;
        private String tracking;
        private int shop_stock;
        private String ordercode;
        /**
         * total_price, reality_price and shop_price are Strings; turning them into numbers with a
         * parse call throws on null or non-numeric text, and an unset price is null rather than 0.
         */
        private String total_price;
        private String shop_img;
        private String shop_name;
        private int status;
        private int userid;
        /**
         * Uses a different code table from category, so the same number, for example 1 or 2, names
         * a different kind of item here than there.
         */
        private int type;//商品类型，0：普通商品，1：拼团商品，2：砍价商品，3：赛事门票
        private String reality_price;
        private String shop_price;

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getReality_price() {
            return reality_price;
        }

        public void setReality_price(String reality_price) {
            this.reality_price = reality_price;
        }

        public int getOrder_info_id() {
            return order_info_id;
        }

        public void setOrder_info_id(int order_info_id) {
            this.order_info_id = order_info_id;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }



        public int getShop_stock() {
            return shop_stock;
        }

        public void setShop_stock(int shop_stock) {
            this.shop_stock = shop_stock;
        }


        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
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

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getTracking() {
            return tracking;
        }

        public void setTracking(String tracking) {
            this.tracking = tracking;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public int getShop_number() {
            return shop_number;
        }

        public void setShop_number(int shop_number) {
            this.shop_number = shop_number;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getUser_address_id() {
            return user_address_id;
        }

        public void setUser_address_id(int user_address_id) {
            this.user_address_id = user_address_id;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public String getShop_describe() {
            return shop_describe;
        }

        public void setShop_describe(String shop_describe) {
            this.shop_describe = shop_describe;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
