/*
 * Wraps the home page data as two public lists, shuffling and newsList, which stay null until set.
 */
package com.cn.melvono.bean.home_page;

import java.util.List;

/**
 * 界面数据封装
 */
public class HomeResultInfo {
    public List<HomePageBanner.ShufflingBean> shuffling;
    public List<HomePageBottomInfo> newsList;
}
