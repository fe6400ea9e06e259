package com.cn.melvono.bean;

/**
 * A cart line (/app/shop/selectOrderByOrdercode). No caller reads a field.
 */
public class ShopcarBean {
}
