/*
 * Shows one DailyTopic as a list row and forwards taps as topic ids. bindViewHolder fills the
 * cover, title, subtitle and formatted info when data exists, and makes this object the row's
 * click handler. onClick passes the id to the DailyTopicListener given by setListener. Setting the
 * listener after binding still works, because onClick reads the field at tap time.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.discovery.daily.model.DailyTopic;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class DailyTopicAdapter extends ListItem implements View.OnClickListener {
    private DailyTopicListener listener;
    private DailyTopic data;

    public DailyTopicAdapter(Context context, DailyTopic data) {
        super(context, 6);
        this.data = data;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_daily_topic, parent, false);
        return new DailyTopicHolder(this, view);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int itemType) {
        // Runs ListItem's own binding before the topic views are filled.
        super.bindViewHolder(holder, position, itemType);
        DailyTopicHolder holder2 = (DailyTopicHolder) holder;
        if (this.data != null) {
            ImageLoaders.displayImage(this.data.getCoverUrl(), holder2.coverView);
            holder2.titleView.setText(this.data.getTitle());
            holder2.subtitleView.setText(this.data.getSubtitle());
            // Uses the same format resource as the daily song book row, filled with the topic's
            // info.
            holder2.detailView.setText(String.format(this.getContext().getString(R.string.daily_song_book_info_text), this.data.getInfo()));
        }
        // Registered whether or not data exists; onClick then drops taps that have no usable id.
        holder2.itemView.setOnClickListener(this);
    }

    public final void setListener(DailyTopicListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener only when one is set, data exists and its id is non-empty by
     * StringUtils2.isEmpty. Listeners therefore always get a usable id.
     */
    @Override
    public final void onClick(View view) {
        if (this.listener != null && this.data != null && !StringUtils2.isEmpty(this.data.getId())) {
            this.listener.onTopicClick(this.data.getId());
        }
    }
}
