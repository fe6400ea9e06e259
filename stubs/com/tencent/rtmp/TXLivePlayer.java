/*
 * Stand-in for LiteAV's com.tencent.rtmp.TXLivePlayer, the live stream player. The real one
 * connects to the stream server and renders with the native video engine, neither of which can
 * run here. Written from the app's calls: only the members it uses.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Takes the app's calls and reports to its listener, on the main thread, the events a player
 * reports when a stream starts: 2003 (first video frame received), then 2004
 * ({@link TXLiveConstants#PLAY_EVT_PLAY_BEGIN}). A live stream has no end, so nothing more comes.
 * Events still pending when playback stops or restarts are dropped.
 */
public class TXLivePlayer {

    /** Play type: a live stream over RTMP. */
    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    private static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    /** Sets the view the picture would be drawn in; no picture is decoded here. */
    public void setPlayerView(TXCloudVideoView view) {
    }

    /**
     * Starts playing the stream at url, replacing any stream already playing.
     *
     * @return 0 once started, -1 for an empty url (nothing starts and no event comes)
     */
    public int startPlay(String url, int playType) {
        mHandler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        report(PLAY_EVT_RCV_FIRST_I_FRAME, "收到首个视频帧");
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "视频播放开始");
        return 0;
    }

    /** Stops playing; clearLastFrame would blank the view, on which nothing was drawn here. */
    public void stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
    }

    /** Stops recording the stream to a file; this player never records. */
    public void stopRecord() {
    }

    private void report(final int event, String message) {
        final Bundle param = new Bundle();
        param.putString("EVT_MSG", message);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPlayEvent(event, param);
                }
            }
        });
    }
}
