/*
 * My-learn item whose constructor sets myLearnType to 1.
 */
package com.cn.melvono.bean.my_learn;

public class MyLearnXianXiaInfo extends MyLearnInfo {
    public MyLearnXianXiaInfo() {
        myLearnType = 1;
    }
}
