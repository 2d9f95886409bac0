/*
 * Keeps a PlayingBar in step with player broadcasts: song events reload the cover and the spin
 * state, while play, pause and stop events only start or pause the rotation.
 */
package com.yy.ent.whistle.mobile.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

final class PlayingBarReceiver extends BroadcastReceiver {
    final PlayingBar playingBar;

    PlayingBarReceiver(PlayingBar playingBar) {
        this.playingBar = playingBar;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("playservice_action")) {
            String event = intent.getStringExtra("playservice_event");
            if ("event_play_same_song".equals(event) || "event_play_song_change".equals(event)) {
                PlayingBar bar = playingBar;
                // Stays null when there is no play service or no current song, and is still passed
                // to setPlayingSong.
                String imageUrl = null;
                if (PlayerController.playService != null) {
                    PlaySong playSong = PlayerController.playService.getCurPlaySong();
                    if (playSong != null) {
                        imageUrl = playSong.getAlbumCover();
                    }
                }
                // isPlaying decides whether the new cover spins, so a song change while paused
                // shows the cover without spinning it.
                bar.setPlayingSong(imageUrl, PlayerController.isPlaying());
            } else if ("event_play_pause".equals(event)) {
                playingBar.pauseRotation();
            } else if ("event_play_start".equals(event) || "event_play_pause_resume".equals(event)) {
                // Both start and resume go through startRotation, which resumes an existing
                // controller rather than restarting it.
                playingBar.startRotation();
            } else if ("event_play_stop".equals(event)) {
                playingBar.stopRotation();
            }
        }
    }
}
