package com.cn.melvono.bean.home_page;

/**
 * The banners of HomeResultInfo. No caller reads a field.
 */
public class HomePageBanner {

    /**
     * One banner.
     */
    public static class ShufflingBean {
    }
}
