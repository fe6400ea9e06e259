/*
 * Stand-in for LiteAV's com.tencent.rtmp.ITXLivePushListener. Written from the app's calls.
 */
package com.tencent.rtmp;

import android.os.Bundle;

/** Receives a {@link TXLivePusher}'s events (the codes in the event) and network statistics. */
public interface ITXLivePushListener {

    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
