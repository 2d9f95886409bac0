package com.yy.ent.whistle.mobile.ui.songbook.adapter;

import android.view.View;

import com.yy.ent.whistle.mobile.ui.albums.model.AlbumTypeItem;

/**
 * A click on a tag cell selects that tag alone, like a click on the "all" header selects the first
 * one.
 */
final class AlbumTypeClickListener implements View.OnClickListener {
    final StickyGridAdapter adapter;
    final int position;

    AlbumTypeClickListener(StickyGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < adapter.getCount(); i++) {
            ((AlbumTypeItem) adapter.getItem(i)).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
    }
}
