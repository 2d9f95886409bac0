/*
 * Holds the title text and search icon views of one history row. They are looked up once when the
 * row is inflated, so HistoryAdapter can bind them without searching the view tree again.
 */
package com.yy.ent.whistle.mobile.ui.search.suggest;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class HistoryViewHolder extends ListViewHolder {
    public View iconView;
    final HistoryAdapter owner;
    public TextView titleView;

    public HistoryViewHolder(HistoryAdapter adapter, View itemView) {
        super(itemView);
        this.owner = adapter;
        // The layout must contain txt_history as a TextView, or this cast fails.
        this.titleView = (TextView) itemView.findViewById(R.id.txt_history);
        this.iconView = itemView.findViewById(R.id.search_icon);
    }
}
