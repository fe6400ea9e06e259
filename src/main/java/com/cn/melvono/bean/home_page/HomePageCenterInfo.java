/*
 * Home-page item whose constructor sets layoutType to NEWS_CENTER_TYPE, value 1.
 */
package com.cn.melvono.bean.home_page;

public class HomePageCenterInfo extends HomeInfo {
    public HomePageCenterInfo() {
        layoutType = HomeInfo.NEWS_CENTER_TYPE;
    }
}
