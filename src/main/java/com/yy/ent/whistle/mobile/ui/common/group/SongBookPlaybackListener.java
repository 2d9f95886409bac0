/*
 * Connects the song list header's buttons to the song book fragment. It holds the list given at
 * construction, so play-all and more both act on that same list.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import java.util.List;

import com.yy.ent.whistle.mobile.ui.widget.OnSongsActionListener;

final class SongBookPlaybackListener implements OnSongsActionListener {
    
    final SongBookSongGroupFragment songBookFragment;
    final List songs;
    
    SongBookPlaybackListener(final SongBookSongGroupFragment songBookFragment, final List songs) {
        this.songBookFragment = songBookFragment;
        this.songs = songs;
    }

    @Override
    public final void onPlayAllClick() {
        songBookFragment.playAll(songs);
    }

    @Override
    public final void onFavoriteClick(boolean isSelected) {
        // The favorite button's selected state is passed on unchanged to collectSongBook.
        songBookFragment.collectSongBook(isSelected);
    }

    @Override
    public final void onMoreClick() {
        songBookFragment.downloadAllSongs(songs);
    }
}
