/*
 * Turns on the song book action bar's transparent mode while the list is scrolled 240dp or less,
 * and turns it off past that point.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.widget.AbsListView;

import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.yy.android.bass.util.DisplayUtils;

final class SongBookScrollListener implements AbsListView.OnScrollListener {
    
    final SongBookSongGroupFragment songBookFragment;
    
    SongBookScrollListener(final SongBookSongGroupFragment songBookFragment) {
        this.songBookFragment = songBookFragment;
    }
    
    @Override
    public final void onScroll(AbsListView view,
            int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        final int scrollY = ((Scrollable) songBookFragment.listView).getCurrentScrollY();

        // The threshold is converted on every scroll. At density 2, 240dp is 480px, so a scrollY
        // of 300 keeps the bar transparent and 500 does not.
        int dp240 = (int) DisplayUtils.dipToPx(240F, songBookFragment.getActivity());

        songBookFragment.customActionBar.setTransparentMode(scrollY <= dp240);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
