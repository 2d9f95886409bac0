/*
 * Caches the four text views of the daily-entry row, looked up once by id when the holder is
 * built, so DailyCardAdapter.bindViewHolder can fill them on each bind without searching the view
 * tree again.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class DailyCardHolder extends ListViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView detailView;
    TextView extraView;
    final DailyCardAdapter adapter;

    public DailyCardHolder(final DailyCardAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(R.id.song_name_text);
        this.subtitleView = (TextView) view.findViewById(R.id.song_artist_text);
        this.detailView = (TextView) view.findViewById(R.id.play_amount);
        this.extraView = (TextView) view.findViewById(R.id.create_time);
    }
}
