/*
 * Forwards a row's more tap to the songs fragment, which shows the song menu for that row's
 * SongStatus.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.ClickMoreListener;

final class SongMoreClickListener implements ClickMoreListener {
    final ArtistSongsFragment fragment;

    SongMoreClickListener(ArtistSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClickMore(SongStatus st) {
        this.fragment.showEditSongMenu(st);
    }
}
