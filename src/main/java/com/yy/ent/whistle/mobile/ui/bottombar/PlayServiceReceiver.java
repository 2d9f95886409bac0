/*
 * Turns play service broadcasts into updates on the bottom bar: the action must match, then the
 * event extra picks the handling. Song and list changes refresh everything, pause and stop halt
 * the progress ticks, and resume and start restart them. Buffering updates are ignored, and errors
 * surface only when playback is blocked on a mobile connection.
 */
package com.yy.ent.whistle.mobile.ui.bottombar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowPlayInMobileException;

final class PlayServiceReceiver extends BroadcastReceiver {

    final BottomPlayBar bottomBar;

    PlayServiceReceiver(BottomPlayBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("playservice_action")) {
            String event = intent.getStringExtra("playservice_event");
            Logger2.info(bottomBar, "onReceive: %s", event);
            if ("event_play_song_list_change".equals(event)) {
                bottomBar.updateStatus();
            } else if ("event_play_song_change".equals(event)) {
                bottomBar.updateStatus();
            } else if ("event_play_pause".equals(event)) {
                // Ticks stop before the button refreshes so that no further progress is written
                // while paused; the bar keeps its current position.
                bottomBar.progressUpdater.stopUpdates();
                bottomBar.updatePlayButton();
            } else if ("event_play_pause_resume".equals(event) ||
                    "event_play_start".equals(event)) {
                bottomBar.updatePlayButton();
                bottomBar.progressUpdater.startUpdates();
            } else if ("event_buffering_progress_update".equals(event)) {
            } else if ("event_play_stop".equals(event)) {
                bottomBar.progressUpdater.stopUpdates();
                // Unlike pause, stop also resets the bar to zero.
                bottomBar.progressBar.setProgress(0);
                bottomBar.updatePlayButton();
            } else if ("event_error".equals(event)) {
                AppException e = (AppException)intent.getSerializableExtra("playservice_event_extras");
                // Any other exception type, or missing extras, is dropped silently here.
                if (e instanceof NotAllowPlayInMobileException) {
                    ExceptionDispatcher.dispatch(bottomBar.getActivity(), e);
                }
            }
        }
    }
}
