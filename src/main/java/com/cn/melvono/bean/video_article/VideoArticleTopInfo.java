/*
 * Video-article item whose constructor sets layoutType to TOP_LAYOUT, value 0.
 */
package com.cn.melvono.bean.video_article;

public class VideoArticleTopInfo extends VideoArticleInfo {
    public VideoArticleTopInfo() {
        layoutType = VideoArticleInfo.TOP_LAYOUT;
    }
}
