/*
 * Holds two public, mutable course counts; the constructor takes xianShange first, opposite to
 * field order.
 */
package com.cn.melvono.bean;

//学习任务信息
public class LearningTasksInfo {
    public int xianXia;//线下课程
    public int xianShange; //线上课程

    public LearningTasksInfo(int xianShange, int xianXia) {
        this.xianXia = xianXia;
        this.xianShange = xianShange;
    }
}
