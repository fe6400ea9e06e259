package com.cn.melvono.bean;

/**
 * The WeChat pay order (pay/infopay), handed to WXPayUtils. No caller reads a field.
 */
public class WXReturnInfo {
}
