/*
 * Video-article item whose constructor sets layoutType to BOTTOM_LAYOUT, value 2.
 */
package com.cn.melvono.bean.video_article;

public class VideoArticleBottomInfo extends VideoArticleInfo {
    public VideoArticleBottomInfo() {
        layoutType = VideoArticleInfo.BOTTOM_LAYOUT;
    }
}
