package com.cn.melvono.bean;

/**
 * A red packet of the coupon rain.
 */
public class RedPacket {
    public boolean isRealRed;
}
