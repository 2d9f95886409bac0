/*
 * A list row for the daily page header. It is built only through create, which attaches a report.
 * It inflates the header layout into a DailyHeaderViewHolder and fills in the report's date and
 * the fixed subtitle.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.discovery.daily.model.DailyReport;
import com.yy.ent.whistle.mobile.R;

public final class DailyHeaderItem extends ListItem {
	private DailyReport headerData;

	private DailyHeaderItem(Context context) {
		// Passes 1 as the base row's second argument, where the single-song row passes 5.
		super(context, 1);
	}

	/**
	 * The constructor is private, so this factory is the only way to build the row; a null report
	 * is accepted.
	 */
	public static DailyHeaderItem create(Context context, DailyReport reportData) {
		DailyHeaderItem item = new DailyHeaderItem(context);
		item.headerData = reportData;

		return item;
	}

	@Override
	public ListViewHolder createViewHolder(ViewGroup parent) {
		View root = LayoutInflater.from(getContext()).inflate(R.layout.item_daily_header, parent, false);

		return new DailyHeaderViewHolder(this, root);
	}

	@Override
	public void bindViewHolder(ListViewHolder holder, int position, int count) {
		final DailyHeaderViewHolder headerHolder = (DailyHeaderViewHolder) holder;
		// With no report nothing is set, so the views keep their inflated or previously bound
		// content.
		if (headerData != null) {
			headerHolder.labelView.setTime(headerData.getDateTime());
			headerHolder.subtitleView.setText(R.string.title_daily_header);
		}
	}
}
