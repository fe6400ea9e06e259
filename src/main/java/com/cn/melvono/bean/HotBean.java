package com.cn.melvono.bean;

/**
 * A hot search word (/app/shop/selectTopSearch).
 */
public class HotBean {
    private String name;

    public String getName() {
        return name;
    }
}
