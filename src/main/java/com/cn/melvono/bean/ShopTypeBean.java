package com.cn.melvono.bean;

/**
 * A product or video of a category (app/user/attention/selectShopVideoByTypeid): a video item of
 * InfoListBean with its picture, name and like flag.
 */
public class ShopTypeBean extends InfoListBean.Info {
    private int is_praise;
    private String img;
    private String shop_name;

    public int getIs_praise() {
        return is_praise;
    }

    public String getImg() {
        return img;
    }

    public String getShop_name() {
        return shop_name;
    }
}
