package com.cn.melvono.bean;

/**
 * A coupon (/app/coupon/selectAllCoupon). No caller reads a field.
 */
public class CouponBean {
}
