/*
 * Dispatches action events from the public song book page: id 0 opens the share screen for this
 * song book, and id 1 opens the add-song menu.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class SongBookShareListener implements ActionListener {
    final PublicSongBookFragment fragment;
    
    SongBookShareListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction(final ActionEvent event) {
        switch (event.getId()) {
            case 0:
                // Sharing needs the loaded song book info for the cover, name and description, so
                // an event that arrives before data has loaded is dropped. songBookId goes both
                // into the share model and, with source "PublicSongBook", as the last argument.
                if (fragment.assembler != null && fragment.assembler.getSongBookInfo() != null) {
                    AppNavigator.openShare(fragment.getActivity(), 
                        UMengShareModel.createPbSongbookShareModel(
                            fragment.songBookId, fragment.assembler.getSongBookInfo().getCover(), 
                            fragment.assembler.getSongBookInfo().getSongBookName(),
                            fragment.assembler.getSongBookInfo().getDescription()),
                        "PublicSongBook", 
                        fragment.songBookId);
                }
                break;

            case 1:
                fragment.showAddSongMenu();
                break;

            // Any other event id is ignored.
            default:
                break;
        }
    }
}
