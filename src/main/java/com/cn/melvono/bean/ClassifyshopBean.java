package com.cn.melvono.bean;

/**
 * A product of a category (/app/shop/selectAllShopByType). No caller reads a field.
 */
public class ClassifyshopBean {
}
