/*
 * Stand-in for LiteAV's com.tencent.rtmp.TXLivePushConfig, the live pusher's settings. Written
 * from the app's calls: only the members it uses.
 */
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * The settings a {@link TXLivePusher} is given. The stand-in pusher never captures or encodes
 * (its licence check refuses), so nothing reads them and the setters keep nothing.
 */
public class TXLivePushConfig {

    public void setVideoEncodeGop(int seconds) {
    }

    public void setEnableZoom(boolean enable) {
    }

    /** The picture pushed while the push is paused. */
    public void setPauseImg(Bitmap bitmap) {
    }

    /** How long (seconds) and at what frame rate the pause picture is pushed. */
    public void setPauseImg(int time, int fps) {
    }

    public void setPauseFlag(int flag) {
    }

    public void setVideoResolution(int resolution) {
    }

    public void setHomeOrientation(int orientation) {
    }

    public void setTouchFocus(boolean touchFocus) {
    }

    public void setVideoEncoderXMirror(boolean mirror) {
    }

    public void enableAEC(boolean enable) {
    }

    public void setHardwareAcceleration(int mode) {
    }
}
