/*
 * Handles the add-song menu of a public song book. Either choice first requires a logged-in user
 * through AccessChecks.ensureLoggedIn, and nothing happens if that check fails.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.ent.whistle.mobile.utils.AccessChecks;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.DialogItem;
import com.yy.ent.whistle.mobile.widget.dialog.OnMenuClickListener;

final class SongBookMenuClickListener implements OnMenuClickListener {
    final PublicSongBookFragment fragment; 
    
    @Override
    final public void onMenuClick(final DialogItem item) {
        // Item 0 opens the search fragment, passing 1, the fragment's getAllSongIds() and this
        // songBookId. Any other item id adds songs from the user's own songs.
        if (item.getItemId() == 0) {
            if (AccessChecks.ensureLoggedIn(fragment.getActivity())) {
                AppNavigator.openSearchFragment(fragment.getBaseActivity(), 
                    1, fragment.getAllSongIds(), fragment.songBookId);
            }
        } else {
            if (AccessChecks.ensureLoggedIn(fragment.getActivity())) {
                // 从自建歌添加歌曲
                fragment.toAddFromMySongs();
            }
        }
    }

    SongBookMenuClickListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }
}
