/*
 * Shows one HomeEntry as a list row: createViewHolder inflates the daily-entry layout and wraps it
 * in a DailyCardHolder, and bindViewHolder copies four of the entry's fields into that holder's
 * text views and attaches the click listener given to setClickListener. The listener must be set
 * before a row is bound to reach it.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.discovery.home.model.HomeEntry;
import com.yy.ent.whistle.mobile.R;

public final class DailyCardAdapter extends ListItem {
    private HomeEntry data;
    private View.OnClickListener clickListener;

    public DailyCardAdapter(Context context, HomeEntry data) {
        // Each daily item class here passes a different integer to ListItem: 4 here, 3 and 6 in
        // the other two.
        super(context, 4);
        this.data = data;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_daily_entry, parent, false);
        return new DailyCardHolder(this, view);
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int itemType) {
        DailyCardHolder holder2 = (DailyCardHolder) holder;
        // With null data the four text views are left as they were, so a reused row keeps its
        // earlier text.
        if (this.data != null && (this.data == null ? 1 : 0) == 0) {
            holder2.titleView.setText(this.data.getName());
            holder2.subtitleView.setText(this.data.getIconUrl());
            holder2.detailView.setText(this.data.getTargetUrl());
            holder2.extraView.setText(this.data.getDesc());
        }
        // Without a listener, any click handler already on the row view is left in place rather
        // than cleared.
        if (this.clickListener != null) {
            holder2.itemView.setOnClickListener(this.clickListener);
        }
    }
}
