/*
 * Toggles playback from the bar's play/pause button by the service's current isPlaying state; this
 * listener leaves the button alone, and its selected state changes only when updatePlayButton
 * runs.
 */
package com.yy.ent.whistle.mobile.ui.bottombar;

import android.view.View;

import com.yy.ent.whistle.mobile.service.play.PlayerController;

final class PlayPauseClickListener implements View.OnClickListener {

    final BottomPlayBar bottomBar;

    PlayPauseClickListener(BottomPlayBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View v) {
        if (PlayerController.playService != null) {
            if (PlayerController.playService.isPlaying()) {
                PlayerController.pausePlayback();
            } else {
                PlayerController.startPlayback();
            }
        }
    }
}
