/*
 * Joins three parts of one product reply: the nested ShopBean with the product and seller fields,
 * the newest EvaluateListBean, and the count and id beside them. All fields are read-only and are
 * filled by mapping reply keys onto field names. evaluate is null when the reply has no evaluation
 * key, so a screen showing it must check it first.
 */
package com.cn.melvono.bean;

/**
 * A product with its seller and latest evaluation (app/shop/selectShopDetailsByShopid).
 */
public class ShopDetailsBean {
    private ShopBean shop;
    private EvaluateListBean evaluate;
    /**
     * num counts the evaluations.
     */
    private int num;
    /**
     * zi_userid is text, while ShopBean.userid is an int, and the two are kept as separate values.
     */
    private String zi_userid;

    public ShopBean getShop() {
        return shop;
    }

    public EvaluateListBean getEvaluate() {
        return evaluate;
    }

    public int getNum() {
        return num;
    }

    public String getZi_userid() {
        return zi_userid;
    }

    /**
     * The product and its seller. shuffling_imgs and shop_details_img hold URLs joined by commas.
     */
    public static class ShopBean {
        private int shopid;
        private int userid;
        private String nickname;
        private String head_img;
        private int attention_num;
        /**
         * is_follow is a numeric flag, and a missing key also leaves it at 0.
         */
        private int is_follow;
        private String shop_name;
        private String shop_describe;
        private String shop_price;
        /**
         * Defaults to 0 when the key is missing, which looks the same as a real stock of 0.
         */
        private int shop_stock;
        /**
         * Split on commas to get the URLs, so "a.jpg,b.jpg" gives two images. Check for null
         * before splitting, because the field stays null when the key is absent.
         */
        private String shop_details_img;
        private String shuffling_imgs;
        private String size;
        private String type_name;
        private String type_name1;

        public int getShopid() {
            return shopid;
        }

        public int getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_describe() {
            return shop_describe;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getShop_stock() {
            return shop_stock;
        }

        public String getShop_details_img() {
            return shop_details_img;
        }

        public String getShuffling_imgs() {
            return shuffling_imgs;
        }

        public String getSize() {
            return size;
        }

        public String getType_name() {
            return type_name;
        }

        public String getType_name1() {
            return type_name1;
        }
    }
}
