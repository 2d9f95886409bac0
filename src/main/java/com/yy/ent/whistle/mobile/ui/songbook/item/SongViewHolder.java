/*
 * Holds the four views of one item_song row, found once in the constructor so binding does not
 * search the view tree again, plus the item that created the holder.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class SongViewHolder extends ListViewHolder {

    final SongItemAdapter adapter;

    public SongViewHolder(SongItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Any id missing from the layout leaves its field null.
        cover = (ImageView) view.findViewById(R.id.expand_song_item_cover);
        title = (TextView) view.findViewById(R.id.expand_song_item_title);
        artist = (TextView) view.findViewById(R.id.expand_song_item_artist);
        action = view.findViewById(R.id.expand_song_item_action);
    }

    public ImageView cover;
    public TextView title;
    public TextView artist;
    public View action;
}
