/*
 * Handles the bar's second button by skipping to the next song in the play service; taps do
 * nothing while the service is unavailable.
 */
package com.yy.ent.whistle.mobile.ui.bottombar;

import android.view.View;

import com.yy.ent.whistle.mobile.service.play.PlayerController;

final class StopClickListener implements View.OnClickListener {

    final BottomPlayBar bottomBar;

    StopClickListener(BottomPlayBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View v) {
        if (PlayerController.playService != null) {
            PlayerController.playNextSong();
        }
    }
}
