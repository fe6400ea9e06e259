/*
 * Stand-in for LiteAV's com.tencent.rtmp.TXVodPlayConfig. Written from the app's calls.
 */
package com.tencent.rtmp;

/**
 * The on-demand player's cache settings. The stand-in player downloads nothing, so nothing reads
 * them and the setters keep nothing.
 */
public class TXVodPlayConfig {

    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int maxCacheItems) {
    }
}
