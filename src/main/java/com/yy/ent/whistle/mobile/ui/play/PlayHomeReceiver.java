/*
 * Relays play-service broadcasts to PlayHomeFragment. It uses only the event extra of intents
 * whose action is playservice_action. Song events refresh the album cover, and play-state events
 * pause or start the background rotation.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.bass.util.log.Logger2;

final class PlayHomeReceiver extends BroadcastReceiver {

    final PlayHomeFragment fragment;

    PlayHomeReceiver(PlayHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Other actions are dropped here, as are unknown event strings in the chain below.
        if (intent.getAction().equals("playservice_action")) {
            String event = intent
                    .getStringExtra("playservice_event");
            Logger2.debug(fragment, "PlayServiceReceiver onReceive event:%s", event);
            // A repeat of the same song and a change of song both only reload the cover.
            if ("event_play_same_song".equals(event)) {
                fragment.updateAlbumBg();
            } else if ("event_play_song_change".equals(event)) {
                fragment.updateAlbumBg();
            } else if ("event_play_pause".equals(event)) {
                // Pause and stop both pause the rotation, while resume and start both restart it,
                // so the angle continues across any of these events.
                fragment.pauseRotateBg();
            } else if ("event_play_pause_resume".equals(event)) {
                fragment.startRotateBg();
            } else if ("event_play_start".equals(event)) {
                fragment.startRotateBg();
            } else if ("event_play_stop".equals(event)) {
                fragment.pauseRotateBg();
            }
        }
    }
}
