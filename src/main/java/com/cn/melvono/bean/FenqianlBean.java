package com.cn.melvono.bean;

import java.util.List;

/**
 * The shares paid to the user (app/user/selectfenqianlList).
 */
public class FenqianlBean {
    private List<FenqianlList> list;

    public List<FenqianlList> getList() {
        return list;
    }
}
