/*
 * Base video-home item; layoutType is compared against five constants from 0 to 4: the tip rows
 * use 0 and 2, and the content rows use 1, 3 and 4.
 */
package com.cn.melvono.bean.home_video;

/**
 * 视频首页切换显示的标识符
 */
public class HomeVideoInfo {
    public int layoutType; //切换显示的标识符

    public static final int PAI_HANG_TIP = 0; //排行榜布局
    public static final int ONE_IMAGE = 1; //一图
    public static final int TUI_JIAN_VIDEO_TIP = 2; //推荐视频布局
    public static final int ONE_VIDEO = 3; //一视频
    public static final int TWO_IAMGE = 4; //两图
}
