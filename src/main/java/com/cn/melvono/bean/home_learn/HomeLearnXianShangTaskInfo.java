/*
 * Learn-home item with layoutType 0 and an isVideo flag that starts false.
 */
package com.cn.melvono.bean.home_learn;

public class HomeLearnXianShangTaskInfo extends HomeLearnInfo {
    public boolean isVideo;

    public HomeLearnXianShangTaskInfo() {
        isVideo = false;
        layoutType = 0;
    }
}
