/*
 * Opens the song book fragment's add-song menu on a header click. SongBookMenuListener reaches the
 * same menu from the action bar.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.ui.albums.HeaderClickListener;

final class SongBookAddSongListener implements HeaderClickListener {
    
    final SongBookSongGroupFragment songBookFragment;
    
    SongBookAddSongListener(final SongBookSongGroupFragment songBookFragment) {
        this.songBookFragment = songBookFragment;
    }
    
    @Override
    public final void onHeaderClick() {
        songBookFragment.showAddSongMenu();
    }
}
