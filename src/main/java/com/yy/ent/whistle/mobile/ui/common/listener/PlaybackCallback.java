package com.yy.ent.whistle.mobile.ui.common.listener;

/**
 * Playback listener: track changes plus completion.
 */
public interface PlaybackCallback extends BaseCallback, CompletionCallback {

    void onTrack(String key);
}
