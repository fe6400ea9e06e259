package com.cn.melvono.bean;

/**
 * The comment just added (app/user/circle/addCircleEvacation).
 */
public class EvacationBean {
    private selectBaskSingleUseridBean.EvalistBean eva;

    public selectBaskSingleUseridBean.EvalistBean getEva() {
        return eva;
    }
}
