/*
 * Stand-in for LiteAV's com.tencent.rtmp.TXLivePusher, the camera live pusher. The real one needs
 * the camera, the native encoder, a stream server and a licence from Tencent's licence server,
 * none of which are here. Written from the app's calls: only the members it uses.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Takes the app's calls. The licence check always refuses: {@link #startPusher(String)} answers
 * -5 and nothing is pushed, so the push never starts and the listener hears no event. The
 * preview has no camera behind it: its view stays empty, and a snapshot is a picture of that view.
 */
public class TXLivePusher {

    /** Receives the picture taken by {@link #snapshot(ITXSnapshotListener)}. */
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    /** What {@link #startPusher(String)} answers when the licence check fails. */
    private static final int START_LICENCE_REFUSED = -5;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig mConfig = new TXLivePushConfig();
    private TXCloudVideoView mPreviewView;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public TXLivePushConfig getConfig() {
        return mConfig;
    }

    /** Sets the listener for push events; a push never starts here, so none reaches it. */
    public void setPushListener(ITXLivePushListener listener) {
    }

    /** Starts the preview in view; there is no camera here, so the view stays empty. */
    public void startCameraPreview(TXCloudVideoView view) {
        mPreviewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        mPreviewView = null;
    }

    /**
     * Checks the licence before pushing to url. No licence can be checked here, so it always
     * refuses.
     *
     * @return -5, the licence check failed
     */
    public int startPusher(String url) {
        return START_LICENCE_REFUSED;
    }

    /** Stops the push; none was started. */
    public void stopPusher() {
    }

    /** Pauses the push, as during a phone call; none was started. */
    public void pausePusher() {
    }

    /** Resumes a paused push; none was started. */
    public void resumePusher() {
    }

    /** A push never starts here. */
    public boolean isPushing() {
        return false;
    }

    /** Mutes the microphone in the pushed stream; nothing is pushed. */
    public void setMute(boolean mute) {
    }

    /** Mirrors the pushed picture; nothing is pushed. */
    public void setMirror(boolean mirror) {
    }

    /** Rotates the preview picture; there is no camera picture here. */
    public void setRenderRotation(int rotation) {
    }

    /** Sets the reverb effect of the pushed sound; nothing is pushed. */
    public void setReverb(int reverbType) {
    }

    /** Sets the voice changer of the pushed sound; nothing is pushed. */
    public void setVoiceChangerType(int voiceChangerType) {
    }

    /** Stops background music; none plays. */
    public void stopBGM() {
    }

    /** Pauses background music; none plays. */
    public void pauseBGM() {
    }

    /** Switches the flash light; there is no camera here, so it answers false. */
    public boolean turnOnFlashLight(boolean enable) {
        return false;
    }

    /** Switches between front and back camera; there is no camera here. */
    public void switchCamera() {
    }

    /** Picks a quality preset for the encoder; nothing is encoded. */
    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    /**
     * Takes a picture of the preview and hands it to listener on the main thread: the preview
     * view drawn into a bitmap. Without a running preview, or before its view has a size, there is
     * no picture and the listener gets null.
     */
    public void snapshot(final ITXSnapshotListener listener) {
        final TXCloudVideoView view = mPreviewView;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bmp));
                }
                listener.onSnapshot(bmp);
            }
        });
    }
}
