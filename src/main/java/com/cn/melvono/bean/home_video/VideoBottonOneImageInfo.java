/*
 * Single-image row of the video home list. The constructor sets layoutType to ONE_IMAGE, value 1,
 * and the nine private fields hold one video record, read and written only through plain getters
 * and setters with no checks. VideoResultData lists these as readVideoList. The field set matches
 * VideoBottonOneVideoInfo, which differs only by using layout 3.
 */
package com.cn.melvono.bean.home_video;

public class VideoBottonOneImageInfo extends HomeVideoInfo {
    /**
     * isRecommend : 1
     * videoUrl : data/2018-12-19_07irn7pa5i0h1fc2rc.mp4
     * readNum : 0
     * mainTitle : 2222222
     * videoType : 编码
     * ctime : 2018-12-19 14:52:49
     * viceTitle : 22222
     * id : 8a32416967bcdc6d0167bcde36ea0000
     * status : 1
     */

    private int isRecommend;
    /**
     * Video file path as a string; the sample record keeps it relative, with no scheme or host.
     */
    private String videoUrl;
    /**
     * Read count, which starts at 0.
     */
    private int readNum;
    private String mainTitle;
    private String videoType;
    /**
     * Creation time stays a plain string and is not parsed in this class.
     */
    private String ctime;
    private String viceTitle;
    private String id;
    private int status;

    /**
     * The other fields keep Java defaults, null or 0, until their setters run.
     */
    public VideoBottonOneImageInfo() {
        layoutType = HomeVideoInfo.ONE_IMAGE;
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
