/*
 * Describes one item to display, an image or a video: a preview image, its data string, and a flag
 * telling which kind it is, all set by the constructor and changeable through setters.
 */
package com.cn.melvono.bean;

/**
 * Description : 展示的图片或视频
 */
public class CuiPicBean {

    public CuiPicBean(String showImg, String showData, boolean isVideo) {
        this.showImg = showImg;
        this.showData = showData;
        this.isVideo = isVideo;
    }

    private String showImg;

    private String showData;

    private boolean isVideo;

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getShowData() {
        return showData;
    }

    public void setShowData(String showData) {
        this.showData = showData;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
