/*
 * Starts playback of a song when a song row of the song book list is tapped.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.view.View;
import android.widget.AdapterView;

import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;

final class SongBookItemClickListener implements AdapterView.OnItemClickListener {
    
    final SongBookSongGroupFragment songBookFragment;
    
    SongBookItemClickListener(final SongBookSongGroupFragment songBookFragment) {
        this.songBookFragment = songBookFragment;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        // Row positions run one ahead of adapter indexes, so row 1 maps to adapter item 0. Row 0
        // becomes -1 and is dropped by the range check.
        position -= 1;
        if (position >= 0 && position < songBookFragment.adapter.getCount()) {
            if (songBookFragment.adapter.getListItem(position).getViewType() == 0) {
                songBookFragment.toPlay(position, (SongStatusAdapter) songBookFragment.adapter.getListItem(position));
            }
        }
    }
}
