/*
 * Keeps the channel home play screen in step with play service broadcasts: song events reload the
 * song info, pause and stop halt progress updates and the album rotation, and start and resume
 * restart both. Only intents with the play service action are handled, and unknown events are
 * ignored.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.bass.util.log.Logger2;

final class HomePlayStateReceiver extends BroadcastReceiver {
    final ChannelPlayHomeFragment fragment;

    HomePlayStateReceiver(ChannelPlayHomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        if (intent.getAction().equals("playservice_action")) {
            String event = intent.getStringExtra("playservice_event");
            Logger2.debug(fragment, "PlayServiceReceiver onReceive event:%s", event);
            // Both the same-song and song-change events reload the song info.
            if ("event_play_same_song".equals(event)) {
                fragment.loadSongInfo();
            } else if ("event_play_song_change".equals(event)) {
                fragment.loadSongInfo();
            } else if ("event_play_pause".equals(event)) {
                fragment.mProgressHandler.stopUpdates();
                fragment.pauseRotateBg();
            } else if ("event_play_pause_resume".equals(event)) {
                fragment.mProgressHandler.startUpdates();
                fragment.startRotateBg();
            } else if ("event_play_start".equals(event)) {
                fragment.mProgressHandler.startUpdates();
                fragment.startRotateBg();
            } else if ("event_play_stop".equals(event)) {
                fragment.mProgressHandler.stopUpdates();
                fragment.pauseRotateBg();
            }
        }

    }
}
