package com.cn.melvono.bean;

import java.util.List;

/**
 * The users one follows (app/user/attention/selectAppUserAttentionByUserid without type).
 */
public class FollowBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One followed user: a follow item of InfoListBean.
     */
    public static class ListBean extends InfoListBean.Info {
    }
}
