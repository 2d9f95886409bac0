/*
 * Playlist item click handler for ChooseMyMusicFragment that opens the navigator's songs-manage
 * target in its TargetType3 form, choosing the public or private call from the fragment's isPublic
 * flag.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.ui.mine.adapter.PlaylistItemListener;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class ChooseMusicAction implements PlaylistItemListener {
    final ChooseMyMusicFragment fragment;

    ChooseMusicAction(ChooseMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        // Public mode also forwards the fragment's seletedSongIds and needs a BaseActivity. The
        // private branch passes only the plain activity and songBookId.
        if (this.fragment.isPublic) {
            BaseActivity activity = this.fragment.getBaseActivity();
            String songBookId = this.fragment.songBookId;
            String[] selectedIds = this.fragment.seletedSongIds;
            AppNavigator.openPublicSongsManageTargetType3(activity, songBookId, selectedIds);
        } else {
            AppNavigator.openSongsManageTargetType3(this.fragment.getActivity(), this.fragment.songBookId);
        }
    }
}
