package com.cn.melvono.utils;

import com.cn.melvono.bean.WXReturnInfo;
import com.cn.melvono.common.MyApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Hands a WeChat pay order to the WeChat app; its answer comes to WXPayEntryActivity.
 */
public final class WXPayUtils {

    private WXPayUtils() {
    }

    public static void wechatPay(WXReturnInfo info) {
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.packageValue = info.getPackageValue();
        req.sign = info.getSign();
        MyApplication.getWXApi().sendReq(req);
    }
}
