/*
 * Stand-in for LiteAV's com.tencent.rtmp.ITXLivePlayListener. Written from the app's calls.
 */
package com.tencent.rtmp;

import android.os.Bundle;

/** Receives a {@link TXLivePlayer}'s events and network statistics. */
public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
