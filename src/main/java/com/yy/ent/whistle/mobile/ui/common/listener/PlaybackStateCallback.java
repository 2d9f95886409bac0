/*
 * Adds play and pause notifications to PlaybackCallback's cover tap.
 */
package com.yy.ent.whistle.mobile.ui.common.listener;

public interface PlaybackStateCallback extends PlaybackCallback {

    void onPlay();
    void onPause();
}
