package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.android.yymusic.core.utils.SongDataConverter;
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
        // Item 0 opens search with the book's current song ids. Any other id opens tag selection,
        // which reads songBook and so needs it loaded.
        if (mi.getItemId() == 0) {
            AppNavigator.openSearchFragment(songBookFragment.getBaseActivity(),
                2, songBookFragment.getAllSongIds(),
                songBookFragment.songGroupId);
        } else {
            AppNavigator.openChooseTags(songBookFragment.getActivity(),
                songBookFragment.songGroupId, SongDataConverter.toPrimitiveLongs(songBookFragment.songBook.getTagIds()));
        }
    }
    
}
