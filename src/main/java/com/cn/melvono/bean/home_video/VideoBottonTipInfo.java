/*
 * Tip row whose layoutType comes from the caller, such as PAI_HANG_TIP or TUI_JIAN_VIDEO_TIP,
 * along with its category bean.
 */
package com.cn.melvono.bean.home_video;

/**
 * 排行榜、推荐视频提示布局的显示bean
 */
public class VideoBottonTipInfo extends HomeVideoInfo {
    public HomeTopInfo.VideoTypeListBean videoTypeListBean;

    public VideoBottonTipInfo(int layoutType, HomeTopInfo.VideoTypeListBean videoTypeListBean) {
        this.layoutType = layoutType;
        this.videoTypeListBean = videoTypeListBean;
    }
}
