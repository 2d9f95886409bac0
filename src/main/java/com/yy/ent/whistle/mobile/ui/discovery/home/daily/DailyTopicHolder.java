/*
 * Caches the title, subtitle, info text and background image views of a daily topic row, found
 * once by id, so that DailyTopicAdapter.bindViewHolder can fill them directly on each bind.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class DailyTopicHolder extends ListViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView detailView;
    ImageView coverView;
    final DailyTopicAdapter adapter;

    public DailyTopicHolder(DailyTopicAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(R.id.daily_topic_title);
        this.subtitleView = (TextView) view.findViewById(R.id.daily_topic_content);
        this.detailView = (TextView) view.findViewById(R.id.daily_topic_text_group);
        this.coverView = (ImageView) view.findViewById(R.id.daily_topic_bg_img);
    }
}
