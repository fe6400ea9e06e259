/*
 * Base learn-home item whose layoutType field the subclasses set to choose how the item is
 * displayed.
 */
package com.cn.melvono.bean.home_learn;

/**
 * 切换显示的标识符
 */
public class HomeLearnInfo {

    public int layoutType; //切换显示的标识符

}
