/*
 * Dispatches action events of the song book screen. Id 0 views the private song book, 1 shares it,
 * 2 opens its editor and 3 asks to confirm deleting it. Other ids are ignored.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class SongBookShareListener implements ActionListener {
    
    final SongBookSongGroupFragment songBookFragment;
    
    SongBookShareListener(final SongBookSongGroupFragment songBookFragment) {
        this.songBookFragment = songBookFragment;
    }
    
    @Override
    public final void onAction(ActionEvent event) {
        switch (event.getId()) {
        case 0:
            AppNavigator.openViewPrivateSongBook(songBookFragment.getBaseActivity(), songBookFragment.songBook);
            break;
        case 1:
            // Only sharing checks for a loaded song book, because the share model reads its cover,
            // name and description. The other actions pass songBook on as it stands.
            if (songBookFragment.songBook != null) {
                // The share is tagged "PrivateSbkSong" and carries the fragment's songGroupId both
                // inside the model and alongside it.
                AppNavigator.openShare(songBookFragment.getActivity(),
                    UMengShareModel.createSongbookShareModel(songBookFragment.songGroupId,
                        songBookFragment.songBook.getCover(), songBookFragment.songBook.getSongBookName(),
                        songBookFragment.songBook.getDescription()), "PrivateSbkSong", songBookFragment.songGroupId);
            }
            break;
        case 2:
            AppNavigator.openEditPrivateSongBook(songBookFragment.getBaseActivity(), songBookFragment.songBook);
            break;
        case 3:
            songBookFragment.confirmDelSongBook();
            break;
        default:
            break;
        }
    }
}
