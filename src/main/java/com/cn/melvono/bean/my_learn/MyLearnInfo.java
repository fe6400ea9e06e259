/*
 * Base my-learn item; myLearnType starts at 0, and subclasses may change it.
 */
package com.cn.melvono.bean.my_learn;

public class MyLearnInfo {
    public int myLearnType = 0; //线上、线下的标识
}
