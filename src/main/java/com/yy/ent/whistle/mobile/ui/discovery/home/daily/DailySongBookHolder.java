/*
 * Holds the cover image, title, info text and play button of a daily song book row, found once by
 * id for DailySongBookAdapter to fill on each bind; the play view is kept as a plain View because
 * only its click handler is set.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class DailySongBookHolder extends ListViewHolder {
    final DailySongBookAdapter adapter;
    ImageView coverView;
    TextView infoView;
    TextView titleView;
    View playView;

    public DailySongBookHolder(DailySongBookAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.coverView = (ImageView) view.findViewById(R.id.sbk_song_cover);
        this.titleView = (TextView) view.findViewById(R.id.sbk_song_name);
        this.infoView = (TextView) view.findViewById(R.id.sbk_song_artist);
        this.playView = view.findViewById(R.id.play_view);
    }
}
