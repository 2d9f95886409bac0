/*
 * Splits one songbook row view into three SongbookItemHolder cells, in container order 0, 1, 2.
 * SongbookListAdapter.bindViewHolder pairs each cell with the songbook slot of the same index, and
 * the adapter field ties the holder to the row that created it.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class SongbookRowHolder extends ListViewHolder {
    final SongbookListAdapter adapter;
    final SongbookItemHolder[] holders;

    public SongbookRowHolder(SongbookListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        holders = new SongbookItemHolder[] {
                new SongbookItemHolder(itemView.findViewById(R.id.discovery_songbook_item_container0)),
                new SongbookItemHolder(itemView.findViewById(R.id.discovery_songbook_item_container1)),
                new SongbookItemHolder(itemView.findViewById(R.id.discovery_songbook_item_container2)),
        };
    }
}
