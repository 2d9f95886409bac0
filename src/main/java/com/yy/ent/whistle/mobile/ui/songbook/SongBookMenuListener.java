/*
 * Maps action bar clicks on the public song book page to fragment calls.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SongBookMenuListener implements ActionBarListener {
    final PublicSongBookFragment fragment;
    
    SongBookMenuListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(final int menuId) {
        // 如果点击回退
        if (menuId == 0) {
            fragment.goBack();
        } else if (menuId == 1) {
            // 如果点击更多
            fragment.showOptionsMenu();
        } else {
            // 如果右侧需要添加歌曲
            fragment.showAddSongMenu();
        }
        
    }
}
