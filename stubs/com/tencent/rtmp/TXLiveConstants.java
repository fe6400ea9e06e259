/*
 * Stand-in for LiteAV's com.tencent.rtmp.TXLiveConstants, which the video engine stand-ins use.
 * Written from the app's calls: only the constants it names.
 */
package com.tencent.rtmp;

/** Constants the app passes to the players or compares their events against. */
public final class TXLiveConstants {

    /**
     * Play event: playback has begun. The app compares live and on-demand events against the
     * literal 2004 for the same moment ("视频开始播放"), so the constant has that value.
     */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    /** Render mode: scale the picture to fit the view, keeping its aspect ratio. */
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    private TXLiveConstants() {
    }
}
