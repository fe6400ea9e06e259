package com.cn.melvono.bean.my_web;

/**
 * An article behind a banner (app/home/selectShufflingById). No caller reads a field.
 */
public class EssayDetailInfo {
}
