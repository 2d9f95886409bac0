package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.DialogItem;
import com.yy.ent.whistle.mobile.widget.dialog.OnMenuClickListener;

final class SongBookMenuItemListener implements OnMenuClickListener {
    
    final SongBookSongGroupFragment songBookFragment;
    
    SongBookMenuItemListener(final SongBookSongGroupFragment songBookFragment) {
        this.songBookFragment = songBookFragment;
    }

    @Override
    public final void onMenuClick(DialogItem mi) {
        // Item 0 opens search with the book's current song ids. The other, MENU_TAG_MY_SONGS, opens
        // the chooser of my own music, which adds the ticked songs to this book.
        if (mi.getItemId() == 0) {
            AppNavigator.openSearchFragment(songBookFragment.getBaseActivity(),
                2, songBookFragment.getAllSongIds(),
                songBookFragment.songGroupId);
        } else {
            AppNavigator.openMyMusicChoose(songBookFragment.getActivity(),
                songBookFragment.songGroupId, songBookFragment.getAllSongIds());
        }
    }
    
}
