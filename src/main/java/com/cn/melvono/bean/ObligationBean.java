package com.cn.melvono.bean;

/**
 * An order of the old cart flow (/app/shop/*). No caller reads a field.
 */
public class ObligationBean {
}
