package com.yy.ent.whistle.mobile.ui.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the play list page in step with play-service events: a new list refills it, a new song
 * moves the highlight, and play, pause and stop set the highlighted row's playing state.
 */
final class PlayListReceiver extends BroadcastReceiver {

    final PlayListFragment fragment;

    PlayListReceiver(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("playservice_action".equals(intent.getAction())) {
            String event = intent.getStringExtra("playservice_event");
            if ("event_play_song_list_change".equals(event)) {
                fragment.updatePlayList();
            } else if ("event_play_song_change".equals(event)
                    || "event_play_same_song".equals(event)) {
                fragment.updatePlayingHighlight();
            } else if ("event_play_start".equals(event)
                    || "event_play_pause_resume".equals(event)) {
                fragment.updatePlayState(true);
            } else if ("event_play_pause".equals(event)
                    || "event_play_stop".equals(event)) {
                fragment.updatePlayState(false);
            }
        }
    }
}
