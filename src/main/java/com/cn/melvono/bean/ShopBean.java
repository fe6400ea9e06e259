package com.cn.melvono.bean;

/**
 * A cart product (/app/shop/selectShopOrderList). No caller reads a field.
 */
public class ShopBean {
}
