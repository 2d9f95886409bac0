/*
 * Turns a pull-to-refresh gesture on the song list into a reload of the public song book through
 * fragment.onReloadData, the same call the reload button makes.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.OnRefreshListener;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;

final class SongBookRefreshListener implements OnRefreshListener<ListView> {
    final PublicSongBookFragment fragment;
    
    @Override
    final public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
        fragment.onReloadData();
    }
    
    SongBookRefreshListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }

}
