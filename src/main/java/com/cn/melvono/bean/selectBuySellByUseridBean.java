package com.cn.melvono.bean;

/**
 * A sale or buy request of one user (app/user/circle/selectBuySellByUserid).
 * Same shape as selectBaskSingleUseridBean.
 */
public class selectBuySellByUseridBean extends selectBaskSingleUseridBean {
}
