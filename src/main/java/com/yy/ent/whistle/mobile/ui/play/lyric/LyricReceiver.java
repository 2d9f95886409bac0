/*
 * Translates player broadcasts with action playservice_action into controller calls, keyed by the
 * playservice_event extra; other events are ignored.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LyricReceiver extends BroadcastReceiver {
    final LyricController controller;

    LyricReceiver(LyricController lyricController) {
        controller = lyricController;
    }

    @Override public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("playservice_action")) {
            String bc = intent.getStringExtra("playservice_event");

            if ("event_play_song_change".equals(bc)) {
                // On a song change the old lyric is cleared and the timer stopped; the new lyric
                // arrives through event_lyric_change.
                controller.clearLyricView();
                controller.resetSentence();
                controller.lyricTimer.stopUpdates();

            } else if ("event_lyric_change".equals(bc)) {
                controller.loadLyric();

            } else if ("event_play_pause".equals(bc)) {
                controller.lyricTimer.stopUpdates();
            } else if ("event_play_pause_resume".equals(bc)) {
                controller.lyricTimer.startUpdates();
            } else if ("event_play_start".equals(bc)) {
                controller.lyricTimer.startUpdates();

            } else if ("event_play_stop".equals(bc)) {
                controller.resetSentence();

                // Forced update at time 0 after the reset; it is still skipped when the last
                // handled time was already 0.
                controller.updatePlayTime(0L, true);
                controller.lyricTimer.stopUpdates();
            }
        }
    }
}
