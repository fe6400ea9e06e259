/*
 * Video-article item whose constructor sets layoutType to CENTER_LAYOUT, value 1.
 */
package com.cn.melvono.bean.video_article;

public class VideoArticleCenterInfo extends VideoArticleInfo {
    public VideoArticleCenterInfo() {
        layoutType = VideoArticleInfo.CENTER_LAYOUT;
    }
}
