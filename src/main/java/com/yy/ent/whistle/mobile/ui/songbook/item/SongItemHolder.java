/*
 * Looks up each song row view once in the inflated layout, so SongItem can bind texts, cover and
 * thumb state and attach its listeners without searching again.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.thumbView.ThumbView;
import com.yy.ent.whistle.mobile.R;

/**
 * View holder of {@link SongItem}: song cover, title, artist, play view, more
 * view and thumb view.
 */
final class SongItemHolder extends ListViewHolder {

    public View playView;
    public View moreView;
    public ImageView coverView;
    public TextView titleView;
    public TextView artistView;
    public ThumbView thumbView;
    public View root;

    public SongItemHolder(final SongItem item, View v) {
        super(v);
        // Play and more buttons both get listeners that report onItemClick with the item's
        // position.
        playView = v.findViewById(R.id.play_button);
        moreView = v.findViewById(R.id.more_button);
        coverView = (ImageView) v.findViewById(R.id.album_cover_iv);
        titleView = (TextView) v.findViewById(R.id.title_song_name);
        artistView = (TextView) v.findViewById(R.id.artist_image_album);
        // Its thumb drawable is set by SongItem.createViewHolder right after this constructor
        // runs.
        thumbView = (ThumbView) v.findViewById(R.id.fav_button);
        root = v;
    }
}
