/*
 * Holds the header row's date label, title and subtitle views, looked up once from the inflated
 * root, together with the item that created the holder.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.MusicDailyLabelView;

final class DailyHeaderViewHolder extends ListViewHolder {

	final DailyHeaderItem outerItem;

	MusicDailyLabelView labelView;

	TextView titleView;

	TextView subtitleView;

	public DailyHeaderViewHolder(DailyHeaderItem item, View root) {
		super(root);

		this.outerItem = item;
		// Each lookup expects the id in item_daily_header, and each cast expects the matching view
		// class there.
		this.labelView = (MusicDailyLabelView) root.findViewById(R.id.daily_header_label);
		this.titleView = (TextView) root.findViewById(R.id.music_daily_title);
		this.subtitleView = (TextView) root.findViewById(R.id.music_daily_subtitle);
	}

}
