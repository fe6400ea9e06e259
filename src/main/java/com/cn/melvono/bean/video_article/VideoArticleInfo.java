/*
 * Base video-article item; layoutType is compared to the top, center and bottom layouts, values 0
 * to 2.
 */
package com.cn.melvono.bean.video_article;

public class VideoArticleInfo {
    public int layoutType;
    public static final int TOP_LAYOUT = 0; //头部布局
    public static final int CENTER_LAYOUT = 1; //中部布局
    public static final int BOTTOM_LAYOUT = 2; //底部布局
}
