/*
 * When the dialog's extra button is clicked, opens the song book completion feedback screen,
 * tagged "songbook" and keyed by the fragment's songGroupId.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.widget.dialog.OnExtraClickListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class SongBookDeleteDialogListener implements OnExtraClickListener {
    
    final SongBookSongGroupFragment songBookFragment;
    
    SongBookDeleteDialogListener(final SongBookSongGroupFragment songBookFragment) {
        this.songBookFragment = songBookFragment;
    }

    @Override
    public final void onExtraClick() {
        AppNavigator.openSongBookCompleteFeedback(songBookFragment.getActivity(),
            "songbook", songBookFragment.songGroupId);
    }
}
