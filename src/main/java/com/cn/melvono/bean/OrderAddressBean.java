package com.cn.melvono.bean;

/**
 * The default address of the buy dialog (app/address/selectAddressByuseridAndIsdefault): the same
 * object as AddressBean.AddresBean.
 */
public class OrderAddressBean extends AddressBean.AddresBean {
}
