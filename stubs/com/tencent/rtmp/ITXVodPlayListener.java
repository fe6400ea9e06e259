/*
 * Stand-in for LiteAV's com.tencent.rtmp.ITXVodPlayListener. Written from the app's calls.
 */
package com.tencent.rtmp;

import android.os.Bundle;

/** Receives a {@link TXVodPlayer}'s events and network statistics. */
public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
