/*
 * Playlist item click handler for ChooseMyMusicFragment that opens the navigator's song-book
 * manage screen, choosing the public or private call from the fragment's isPublic flag.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.ui.mine.adapter.PlaylistItemListener;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class ChooseMusicDefaultAction implements PlaylistItemListener {
    final ChooseMyMusicFragment fragment;

    ChooseMusicDefaultAction(ChooseMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        // Both branches pass the literal "-1" and false where SongBookClickHandler passes a
        // clicked book's id and opened flag, with songBookId after them. Only the public branch
        // adds seletedSongIds.
        if (this.fragment.isPublic) {
            BaseActivity activity = this.fragment.getBaseActivity();
            String songBookId = this.fragment.songBookId;
            String[] selectedIds = this.fragment.seletedSongIds;
            AppNavigator.openPublicSongsManageForSongBook(activity, "-1", false, songBookId, selectedIds);
        } else {
            AppNavigator.openSongsManageForSongBook(this.fragment.getActivity(), "-1", false, this.fragment.songBookId);
        }
    }
}
