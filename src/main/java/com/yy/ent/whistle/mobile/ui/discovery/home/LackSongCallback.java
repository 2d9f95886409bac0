/*
 * Called when the user taps the feedback row's more action.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

public interface LackSongCallback {
    void onLackSong();
}
