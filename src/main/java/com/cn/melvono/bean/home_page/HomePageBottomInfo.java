package com.cn.melvono.bean.home_page;

/**
 * A news row of HomeResultInfo. No caller reads a field.
 */
public class HomePageBottomInfo {
}
