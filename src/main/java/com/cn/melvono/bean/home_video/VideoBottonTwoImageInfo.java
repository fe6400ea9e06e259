/*
 * Two-image row with layoutType TWO_IAMGE, value 4, which pairs two single-video beans as left and
 * right.
 */
package com.cn.melvono.bean.home_video;

/**
 * 两图
 */
public class VideoBottonTwoImageInfo extends HomeVideoInfo {
    public VideoBottonOneVideoInfo leftBean;
    public VideoBottonOneVideoInfo rightBean;

    public VideoBottonTwoImageInfo() {
        layoutType = HomeVideoInfo.TWO_IAMGE;
    }
}
