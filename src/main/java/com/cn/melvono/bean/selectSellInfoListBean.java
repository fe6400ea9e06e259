package com.cn.melvono.bean;

/**
 * A sale of the circle (app/user/circle/selectSellInfoList).
 * Same shape as selectBaskSingleUseridBean.
 */
public class selectSellInfoListBean extends selectBaskSingleUseridBean {
}
