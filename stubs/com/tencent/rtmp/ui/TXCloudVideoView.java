/*
 * Stand-in for LiteAV's com.tencent.rtmp.ui.TXCloudVideoView, the view a pusher or player renders
 * into. The real renderer needs the native video engine, which cannot run here. Written from the
 * app's calls: only the members it uses.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout that stands where the video would be drawn. Nothing renders into it here,
 * so its lifecycle hooks and the log overlay switch have nothing to act on.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called from the activity's onResume; there is no renderer to resume. */
    public void onResume() {
    }

    /** Called from the activity's onStop or onPause; there is no renderer to pause. */
    public void onPause() {
    }

    /** Called from the activity's onDestroy; there is no renderer to release. */
    public void onDestroy() {
    }

    /** Shows or hides the engine's status overlay; without an engine there is no status to show. */
    public void showLog(boolean show) {
    }
}
