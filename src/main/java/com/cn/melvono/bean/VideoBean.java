package com.cn.melvono.bean;

import java.util.List;

/**
 * Liked videos or the video footprint (app/user/praise/selectMyPraise, footprint/MyFootprint).
 */
public class VideoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One video: a video item of InfoListBean.
     */
    public static class ListBean extends InfoListBean.Info {
    }
}
