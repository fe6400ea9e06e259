package com.cn.melvono.bean;

/**
 * A goods category (app/home/selectAllShopType, selectShopTypeByTwoAndThree). isChecked is the
 * list's selection, not server data.
 */
public class ShoppingMallBean {
    private String name;
    private int type_id;
    private String type_img;

    public boolean isChecked;

    public String getName() {
        return name;
    }

    public int getType_id() {
        return type_id;
    }

    public String getType_img() {
        return type_img;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
