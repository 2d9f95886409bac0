/*
 * Holds the title, artist and duration text views of one play list row, looked up once when the
 * holder is built so binds can reuse them.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class PlayListItemHolder extends ListViewHolder {

    TextView titleView;
    TextView artistView;
    TextView durationView;

    public PlayListItemHolder(View v) {
        super(v);
        titleView = (TextView) v.findViewById(R.id.title);
        artistView = (TextView) v.findViewById(R.id.artist);
        durationView = (TextView) v.findViewById(R.id.duration);
    }
}
