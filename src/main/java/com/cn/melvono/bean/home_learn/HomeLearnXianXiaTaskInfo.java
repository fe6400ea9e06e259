/*
 * Learn-home item whose constructor only sets layoutType to 1, beside the type-0 item.
 */
package com.cn.melvono.bean.home_learn;

/**
 * 切换显示的标识符
 */
public class HomeLearnXianXiaTaskInfo extends HomeLearnInfo {

    public HomeLearnXianXiaTaskInfo() {
        layoutType = 1;
    }
}
