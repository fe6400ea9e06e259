package com.cn.melvono.bean;

/**
 * A coupon to collect (app/zhibo/selectCoupons): a CouponListBean with its terms.
 */
public class ObtainRedBean extends CouponListBean {
    private String couponsContent;

    public String getCouponsContent() {
        return couponsContent;
    }
}
