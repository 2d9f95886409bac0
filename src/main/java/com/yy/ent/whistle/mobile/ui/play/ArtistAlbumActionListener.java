/*
 * Turns action events from the play screen into navigation for the song that is playing now. Event
 * id 0 opens the summary page of the current artist, id 1 opens the song group of the current
 * album, and any other id is ignored.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.content.Context;

import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class ArtistAlbumActionListener implements ActionListener {
    final PlayFragment playFragment;

    ArtistAlbumActionListener(PlayFragment fragment) {
        this.playFragment = fragment;
    }

    @Override
    public final void onAction(ActionEvent event) {
        switch (event.getId()) {
        case 0:
            // Nothing happens while the play service is absent, because the artist id and the
            // album are both read from it.
            if (PlayerController.playService != null) {
                AppNavigator.openSingerSummary((Context) playFragment.getActivity(),
                        PlayerController.playService.getCurArtistId());
            }
            break;
        case 1:
            if (PlayerController.playService != null) {
                AppNavigator.openAlbumSongGroup(playFragment.getActivity(),
                        PlayerController.playService.getCurAlbum());
            }
            break;
        }
    }
}
