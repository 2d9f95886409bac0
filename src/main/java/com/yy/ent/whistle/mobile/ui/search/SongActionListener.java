package com.yy.ent.whistle.mobile.ui.search;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler$SongType;
import com.yy.ent.whistle.mobile.ui.mine.adapter.listener.OnSongOperationListener;

final class SongActionListener implements OnSongOperationListener {
    final SearchFragment fragment;

    SongActionListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onSongOperation(SongStatus songStatus) {
        this.fragment.singleSongHandler.setSongType(SingleSongHandler$SongType.SEARCH);
        // Adds the four actions to the fragment's shared builder on every call.
        this.fragment.mBuilder.withAddToSongBook().withFavor().withDownload().withShare();
        this.fragment.singleSongHandler.setMenuBuilder(this.fragment.mBuilder);
        this.fragment.singleSongHandler.handleSong(songStatus);
    }
}
