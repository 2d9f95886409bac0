/*
 * Refreshes the channel fragment's song name whenever a play service broadcast reports the same
 * song replayed or a song change; other events are ignored.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SongNameReceiver extends BroadcastReceiver {
    final BaseChannelFragment fragment;

    SongNameReceiver(BaseChannelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {

        // Intents with any other action are skipped before the event extra is read.
        if (intent.getAction().equals("playservice_action")) {
            String event = intent.getStringExtra("playservice_event");
            if ("event_play_same_song".equals(event)) {
                fragment.updateSongName();
            } else if ("event_play_song_change".equals(event)) {
                fragment.updateSongName();
            }
        }
    }
}
