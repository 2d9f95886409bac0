/*
 * List row of view type 6 that shows the feedback bar. When its more view is tapped, it calls the
 * LackSongCallback set through setListener, using a FeedbackClickListener built on each bind.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class FeedbackAdapter extends ListItem {

    public FeedbackAdapter(Context context) {
        super(context, 6);
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_discovery_feedback, parent, false);
        return new FeedbackHolder(this, itemView);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int viewType) {
        super.bindViewHolder(holder, position, viewType);
        // A null holder skips the click wiring. The listener reads the callback only at click
        // time, so setListener may be called after binding.
        if (holder == null) {
            return;
        }
        ((FeedbackHolder) holder).moreView.setOnClickListener(new FeedbackClickListener(this));
    }

    LackSongCallback listener;

    public final void setListener(LackSongCallback listener) {
        this.listener = listener;
    }
}
