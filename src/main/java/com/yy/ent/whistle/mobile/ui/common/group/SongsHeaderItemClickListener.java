/*
 * Plays the tapped song row. It uses toPlay for an ordinary list and toPlayOutActivity when the
 * list is a drag-sort list.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.view.View;
import android.widget.AdapterView;

import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;

final class SongsHeaderItemClickListener implements AdapterView.OnItemClickListener {
    final SongsWithHeaderFragment songsFragment;
    
    SongsHeaderItemClickListener(final SongsWithHeaderFragment songsFragment) {
        this.songsFragment = songsFragment;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        // Position 0 is never played, and only rows of view type 0 count as songs.
        if (position > 0 && position < songsFragment.adapter.getCount()) {
            if (songsFragment.adapter.getListItem(position).getViewType() == 0) {
                if (!songsFragment.isDragSortListView()) {
                    // The index passed on leaves out the header rows the fragment reports.
                    // Position 3 with a header count of 1 plays index 2.
                    songsFragment.toPlay(position - songsFragment.onGetHeaderCountForPlay(),
                        (SongStatusAdapter) songsFragment.adapter.getListItem(position));
                } else {
                    songsFragment.toPlayOutActivity(position - songsFragment.onGetHeaderCountForPlay(),
                        (SongStatusAdapter) songsFragment.adapter.getListItem(position));
                }
            }
        }
    }
}
