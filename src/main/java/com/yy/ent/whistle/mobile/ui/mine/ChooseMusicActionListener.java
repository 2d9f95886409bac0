/*
 * Click handler for the choose-music fragment that opens a songs management screen, reading the
 * fragment's fields at click time. For a public song book it passes the song book id and the
 * selected song ids, and otherwise only the song book id.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.ui.mine.adapter.PlaylistItemListener;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class ChooseMusicActionListener implements PlaylistItemListener {
    final ChooseMyMusicFragment fragment;

    ChooseMusicActionListener(ChooseMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        if (this.fragment.isPublic) {
            BaseActivity activity = this.fragment.getBaseActivity();
            String songBookId = this.fragment.songBookId;
            String[] songIds = this.fragment.seletedSongIds;
            AppNavigator.openPublicSongsManageTarget(activity, songBookId, songIds);
        } else {
            AppNavigator.openSongsManageTarget(this.fragment.getActivity(), this.fragment.songBookId);
        }
    }
}
