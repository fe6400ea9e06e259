/*
 * My-learn item of type 0 with an isVideo flag that starts false.
 */
package com.cn.melvono.bean.my_learn;

public class MyLearnXianShangInfo extends MyLearnInfo {
    public boolean isVideo;

    public MyLearnXianShangInfo() {
        isVideo = false;
        myLearnType = 0;
    }
}
