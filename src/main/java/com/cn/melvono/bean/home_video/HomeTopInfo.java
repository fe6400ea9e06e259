package com.cn.melvono.bean.home_video;

/**
 * The video types of VideoBottonTipInfo. No caller reads a field.
 */
public class HomeTopInfo {

    /**
     * One video type.
     */
    public static class VideoTypeListBean {
    }
}
