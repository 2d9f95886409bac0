/*
 * Opens the play screen for the current play list when the bar itself is tapped; the tap is
 * ignored while there is no service or no current play list info.
 */
package com.yy.ent.whistle.mobile.ui.bottombar;

import android.view.View;

import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class PlayListClickListener implements View.OnClickListener {
    final BottomPlayBar bottomBar;

    PlayListClickListener(BottomPlayBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View v) {
        if (PlayerController.playService != null &&
                PlayerController.playService.getCurPlayListInfo() != null) {
            AppNavigator.openPlay(bottomBar.getActivity(), PlayerController.playService.getCurPlayListInfo());
        }
    }
}
