/*
 * Handles song rows of a public song book list. A click plays the whole list from the tapped row,
 * thumb changes go to the fragment, and row visibility depends on network and login.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongItemListener;
import com.yy.ent.whistle.mobile.utils.AccessChecks;

final class SongBookPlayListener implements SongItemListener {
    final PublicSongBookFragment fragment;
    
    SongBookPlayListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isVisible() {
        // Because of the short-circuit, ensureLoggedIn runs only when the network is usable.
        return AccessChecks.isNetworkUsable() && AccessChecks.ensureLoggedIn(fragment.getActivity());
    }

    @Override
    public final void setVisible(boolean visible) {
    }

    @Override
    public final void onThumbChanged(final SongBookSongsInfo data, final boolean isUp) {
        fragment.thumbUpOrCancel(data, isUp);
    }

    @Override
    public final void onItemClick(final int position) {
        // 无数据直接返回
        if (fragment.assembler == null) {
            return;
        }

        // Without an assembler, or with no playable ids, a click does nothing. Otherwise playback
        // starts at index position of the id list, so position 2 starts at the third id.
        if (TextChecker.isEmpty(fragment.assembler.getPlaySongIds())) {
            return;
        }

        PlayerController.playSongArray(fragment.assembler.getPlaySongIds(), position);
        fragment.reportPlayStatistic();
    }

}
