package com.cn.melvono.bean;

/**
 * A row of the unused FragmentC list. No caller reads a field.
 */
public class SlideBean {
}
