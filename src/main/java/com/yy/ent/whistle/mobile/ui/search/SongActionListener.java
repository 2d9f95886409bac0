/*
 * Opens the per-song menu for a search result row when its more button is clicked. It sets the
 * handler's type to search and adds the add-to-song-book, favor, download and share entries to the
 * fragment's shared menu builder. It then gives that builder to the handler and only then shows
 * the menu for the clicked song.
 */
package com.yy.ent.whistle.mobile.ui.search;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.ClickMoreListener;

final class SongActionListener implements ClickMoreListener {
    final SearchFragment fragment;

    SongActionListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onClickMore(SongStatus songStatus) {
        this.fragment.singleSongHandler.setSongType(SingleSongHandler.SongType.SEARCH);
        this.fragment.mBuilder.withAddToSongBook().withFavor().withDownload().withShare();
        this.fragment.singleSongHandler.setMenuBuilder(this.fragment.mBuilder);
        this.fragment.singleSongHandler.showMenu(songStatus);
    }
}
