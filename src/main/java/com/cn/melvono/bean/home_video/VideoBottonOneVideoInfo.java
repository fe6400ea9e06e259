/*
 * Single-video row of the video home list, whose constructor sets layoutType to ONE_VIDEO, value
 * 3. Its nine private fields describe one video record and pass through plain getters and setters
 * that store whatever they are given. VideoResultData lists these as recommendVideoList, and
 * VideoBottonTwoImageInfo pairs two of them as its left and right halves.
 */
package com.cn.melvono.bean.home_video;

public class VideoBottonOneVideoInfo extends HomeVideoInfo {
    /**
     * isRecommend : 1
     * videoUrl : data/2018-12-18_200nw2bdszr295a7l3.mp4
     * readNum : 0
     * mainTitle : 3.2视频制作技能（1）
     * videoType : 编码
     * ctime : 2018-12-18 19:46:23
     * viceTitle : 3.2视频制作技能（1）
     * id : 8a32416967bcdc6d0167bcaf20dc0003
     * status : 1
     */

    private int isRecommend;
    /**
     * Video file path as a string; the sample shows a relative path, not a full URL.
     */
    private String videoUrl;
    private int readNum;
    private String mainTitle;
    private String videoType;
    /**
     * Creation time as text, in the sample's year-month-day hour:minute:second form, with no
     * parsing here.
     */
    private String ctime;
    private String viceTitle;
    /**
     * Record id kept as a string rather than a number.
     */
    private String id;
    private int status;

    /**
     * The remaining fields start as null or 0 until their setters run.
     */
    public VideoBottonOneVideoInfo() {
        layoutType = HomeVideoInfo.ONE_VIDEO;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
