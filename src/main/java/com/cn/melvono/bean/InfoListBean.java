/*
 * Carries one page of a paged result: a total page count, a list of Info rows, and two summary
 * numbers, money and num, that sit beside the list rather than inside any row. Info is a wide,
 * flat record whose fields cover accounts, orders, shop items, live rooms, users, videos and
 * footprints, so one row type can serve several listings, each filling only the fields it uses.
 * Both classes are plain holders: every setter stores its argument unchanged and every getter
 * returns the stored value, with no validation or derived state. Both implement Serializable so a
 * whole page, rows included, can go through Java serialization.
 */
package com.cn.melvono.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in Info, so the JVM derives one from each class shape;
 * adding, removing or retyping a field changes it, and data serialized before such a change fails
 * to deserialize.
 */
public class InfoListBean implements Serializable {
    /**
     * Counts pages, not rows; it stays 0 when never set, which a caller cannot tell apart from a
     * real zero.
     */
    private int totalPage;
    /**
     * Stays null until setList is called, so callers must check before iterating.
     */
    private List<Info> list;

    /**
     * Summary amount for the whole page, separate from each row's accountMoney and shop_price; it
     * reads 0.0 when unset.
     */
    private double money;
    private int num;


    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean's contents.
     */
    public List<Info> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show
     * through getList.
     */
    public void setList(List<Info> list) {
        this.list = list;
    }

    /**
     * Must stay Serializable: the outer bean holds a List<Info>, and serializing a page whose list
     * contains a row of a non-serializable type throws NotSerializableException.
     */
    public static class Info implements Serializable {
        private int id;
        /**
         * Type codes such as accountType, category, status, judge and the is_ flags are plain ints
         * with no range check; any value passed to a setter is kept, and an unset one reads as 0.
         */
        private int accountType;
        private double accountMoney;
        private int is_follow;

        private int status;
        /**
         * Kept as a String, unlike the numeric ids around it, so leading zeros or letters in the
         * code are preserved exactly.
         */
        private String ordercode;
        private int category;
        private String shopOrder;
        /**
         * A double here, while OrderBean.OrderInfoBean holds shop_price as a String, so values
         * cannot be copied between the two without conversion.
         */
        private double shop_price;
        private int shop_stock;
        private String shop_describe;
        private String shop_img;
        private int shopid;

        /**
         * Left unset it is 0, so a row that carries no streaming data reads as offline.
         */
        private int is_streaming;   //主播在线  0下线  1正在直播
        private int home_look;
        private String home_name;
        private String home_img;

        private String head_img;
        private int user_home_id;
        private int attention_num;
        private String nickname;
        /**
         * Kept as the String it is given; nothing here parses or checks its format.
         */
        private String ctime;
        private int small_video_id;
        private String video_name;
        private int userid;
        private int attention_user_id;
        private int app_user_footprint_id;
        private int judge;
        /**
         * An int here but a String in LivePlayerBean and MyHome, so the same field cannot be
         * copied across those beans without conversion.
         */
        private int home_notice;
        private int app_user_praise_id;
        private int attention;

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getUser_home_id() {
            return user_home_id;
        }

        public void setUser_home_id(int user_home_id) {
            this.user_home_id = user_home_id;
        }

        public int getJudge() {
            return judge;
        }

        public void setJudge(int judge) {
            this.judge = judge;
        }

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

        public int getApp_user_praise_id() {
            return app_user_praise_id;
        }

        public void setApp_user_praise_id(int app_user_praise_id) {
            this.app_user_praise_id = app_user_praise_id;
        }

        public String getShop_img() {
            return shop_img;
        }

        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        public int getSmall_video_id() {
            return small_video_id;
        }

        public void setSmall_video_id(int small_video_id) {
            this.small_video_id = small_video_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getAttention_user_id() {
            return attention_user_id;
        }

        public void setAttention_user_id(int attention_user_id) {
            this.attention_user_id = attention_user_id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getApp_user_footprint_id() {
            return app_user_footprint_id;
        }

        public void setApp_user_footprint_id(int app_user_footprint_id) {
            this.app_user_footprint_id = app_user_footprint_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public double getAccountMoney() {
            return accountMoney;
        }

        public void setAccountMoney(double accountMoney) {
            this.accountMoney = accountMoney;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public String getShopOrder() {
            return shopOrder;
        }

        public void setShopOrder(String shopOrder) {
            this.shopOrder = shopOrder;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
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

        public String getShop_describe() {
            return shop_describe;
        }

        public void setShop_describe(String shop_describe) {
            this.shop_describe = shop_describe;
        }

        public int getIs_streaming() {
            return is_streaming;
        }

        public void setIs_streaming(int is_streaming) {
            this.is_streaming = is_streaming;
        }

        public int getHome_look() {
            return home_look;
        }

        public void setHome_look(int home_look) {
            this.home_look = home_look;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getHome_img() {
            return home_img;
        }

        public void setHome_img(String home_img) {
            this.home_img = home_img;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getHome_notice() {
            return home_notice;
        }

        public void setHome_notice(int home_notice) {
            this.home_notice = home_notice;
        }
    }
}
