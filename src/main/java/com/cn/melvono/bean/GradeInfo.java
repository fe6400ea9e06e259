package com.cn.melvono.bean;

import java.util.List;

/**
 * A page of a product's evaluations (/app/user/evaluate/selectAllEvaluateByShopid).
 */
public class GradeInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One evaluation.
     */
    public static class ListBean extends EvaluateListBean {
    }
}
