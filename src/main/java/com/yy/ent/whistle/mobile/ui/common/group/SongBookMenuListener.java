/*
 * Routes action bar clicks of the song book screen by type. Type 0 goes back, type 1 opens the
 * options menu, and any other type opens the add-song menu.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SongBookMenuListener implements ActionBarListener {
    
    final SongBookSongGroupFragment songBookFragment;
    
    SongBookMenuListener(final SongBookSongGroupFragment songBookFragment) {
        this.songBookFragment = songBookFragment;
    }
    
    @Override
    public final void onActionClick(int type) {
        if (type == 0) {
            songBookFragment.goBack();
        } else if (type == 1) {
            songBookFragment.showOptionsMenu();
        } else {
            songBookFragment.showAddSongMenu();
        }
    }
}
