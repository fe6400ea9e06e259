package com.cn.melvono.bean;

/**
 * A buy request of the circle (app/user/circle/selectBuyOrderInfoList).
 * Same shape as selectBaskSingleUseridBean.
 */
public class selectBuyOrderInfoListBean extends selectBaskSingleUseridBean {
}
