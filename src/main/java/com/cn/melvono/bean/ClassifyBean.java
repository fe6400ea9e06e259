package com.cn.melvono.bean;

/**
 * A second-level goods category (app/home/selectAllShopTypeTwo, findAllShopTypeByTwo).
 */
public class ClassifyBean {
    private String name;
    private int typeid;

    public String getName() {
        return name;
    }

    public int getTypeid() {
        return typeid;
    }
}
