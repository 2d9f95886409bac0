/*
 * Turns action events from the channel play screen into navigation: event id 0 opens the current
 * artist's summary and id 1 opens the current album's song group, both read from the shared play
 * service.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class ArtistAlbumClickListener implements ActionListener {
    final ChannelPlayFragment fragment;

    ArtistAlbumClickListener(ChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction(ActionEvent event) {
        // Other ids are ignored, and both branches do nothing while PlayerController.playService
        // is null, so no navigation happens then.
        switch (event.getId()) {
        case 0:
            if (null != PlayerController.playService) {
                AppNavigator.openSingerSummary(fragment.getActivity(), PlayerController.playService.getCurArtistId());
            }
            break;
        case 1:
            if (null != PlayerController.playService) {
                AppNavigator.openAlbumSongGroup(fragment.getActivity(), PlayerController.playService.getCurAlbum());
            }
            break;
        default:
            break;
        }
    }
}
