/*
 * Base home-page item; layoutType is compared against the five layout constants below, which run
 * from 0 to 4 with no gaps and cover the banner, center, tip and bottom rows.
 */
package com.cn.melvono.bean.home_page;

public class HomeInfo {
    public int layoutType; //切换显示的标识符

    public static final int NEWS_BANNER_TYPE = 0; //头部轮播布局
    public static final int NEWS_CENTER_TYPE = 1; //新闻中部布局
    public static final int NEWS_TIP_TYPE = 2; //出现在底部新闻列表的类型标识
    public static final int NEWS_BOTTOM_BIG_IMAGE = 3; //底部大图布局
    public static final int NEWS_BOTTOM_RIGHT_IMAGE = 4; //底部右图布局
}
