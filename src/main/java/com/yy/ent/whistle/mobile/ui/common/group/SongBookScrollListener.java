package com.yy.ent.whistle.mobile.ui.common.group;

import android.widget.AbsListView;

import com.github.ksoichiro.android.observablescrollview.r;
import com.yy.android.bass.util.ScreenUtil;

/**
 * Toggles the action bar's transparency by how far the song book list has scrolled.
 */
final class SongBookScrollListener implements AbsListView.OnScrollListener {
    
    final SongBookSongGroupFragment songBookFragment;
    
    SongBookScrollListener(final SongBookSongGroupFragment songBookFragment) {
        this.songBookFragment = songBookFragment;
    }
    
    @Override
    public final void onScroll(AbsListView view,
            int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        final int scrollY = ((r) songBookFragment.listView).a();

        int dp240 = ScreenUtil.getScrollThreshold(songBookFragment.getActivity());

        // The bar stays transparent up to and including the screen threshold, and turns opaque
        // once scrolling passes it.
        songBookFragment.customActionBar.setTransparentMode(scrollY <= dp240);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
