/*
 * Video home payload: readVideoList holds one-image items and recommendVideoList holds one-video
 * items.
 */
package com.cn.melvono.bean.home_video;

import java.util.List;

public class VideoResultData {
    public List<VideoBottonOneImageInfo> readVideoList;
    public List<VideoBottonOneVideoInfo> recommendVideoList;
}
