/*
 * Stand-in for TUIKit's AudioPlayer (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit.component;

/** Plays voice messages. This stand-in's chat has text and custom messages only, so nothing plays. */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops the voice message being played: there is never one here. */
    public void stopPlay() {
    }
}
