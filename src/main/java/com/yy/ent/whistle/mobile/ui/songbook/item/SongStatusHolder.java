/*
 * Looks up a status row's title and subtitle text views once from the inflated song_status_item
 * layout so SongStatusItem can attach its click listeners.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

/**
 * ListViewHolder of {@link SongStatusItem}.
 */
final class SongStatusHolder extends ListViewHolder {

    public TextView title;

    public TextView subtitle;

    public SongStatusHolder(final SongStatusItem item, View v) {
        super(v);
        title = (TextView) v.findViewById(R.id.song_name);
        subtitle = (TextView) v.findViewById(R.id.artist_name);
    }
}
