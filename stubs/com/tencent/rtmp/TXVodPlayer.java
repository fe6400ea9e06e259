/*
 * Stand-in for LiteAV's com.tencent.rtmp.TXVodPlayer, the on-demand video player. The real one
 * decodes and renders with the native video engine, which cannot run here. Written from the app's
 * calls: only the members it uses.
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
 * reports when a video starts: 2003 (first video frame received), then 2004
 * ({@link TXLiveConstants#PLAY_EVT_PLAY_BEGIN}). No picture is decoded, so the video never reaches
 * its end and no end event (2006) comes. Events still pending when playback stops or restarts are
 * dropped; the listener is read when an event is delivered, so one set just after
 * {@link #startPlay(String)} still hears it.
 */
public class TXVodPlayer {

    private static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private boolean mStarted;
    private boolean mPlaying;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    /** Sets the view the picture would be drawn in; no picture is decoded here. */
    public void setPlayerView(TXCloudVideoView view) {
    }

    /** Sets the cache settings; nothing is downloaded here, so nothing is cached. */
    public void setConfig(TXVodPlayConfig config) {
    }

    /** Sets how the picture fits the view; no picture is decoded here. */
    public void setRenderMode(int mode) {
    }

    /**
     * Starts playing url, replacing any video already playing.
     *
     * @return 0 once started, -1 for an empty url (nothing starts and no event comes)
     */
    public int startPlay(String url) {
        mHandler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(url)) {
            mStarted = false;
            mPlaying = false;
            return -1;
        }
        mStarted = true;
        mPlaying = true;
        report(PLAY_EVT_RCV_FIRST_I_FRAME, "收到首个视频帧");
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "视频播放开始");
        return 0;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void pause() {
        mPlaying = false;
    }

    /** Continues a paused video; without a started video there is nothing to resume. */
    public void resume() {
        if (mStarted) {
            mPlaying = true;
        }
    }

    /** Stops playing; clearLastFrame would blank the view, on which nothing was drawn here. */
    public void stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        mStarted = false;
        mPlaying = false;
    }

    private void report(final int event, String message) {
        final Bundle param = new Bundle();
        param.putString("EVT_MSG", message);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPlayEvent(TXVodPlayer.this, event, param);
                }
            }
        });
    }
}
