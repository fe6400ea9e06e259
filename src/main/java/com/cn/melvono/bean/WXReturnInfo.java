package com.cn.melvono.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay order (pay/infopay), handed to WXPayUtils: WeChat's own request fields.
 */
public class WXReturnInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /** WeChat's "package" key, a Java keyword. */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
