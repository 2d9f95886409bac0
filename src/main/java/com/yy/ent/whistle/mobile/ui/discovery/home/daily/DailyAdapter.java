/*
 * List adapter for the daily page that adds a membership test on its items and a public removal
 * method.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.BaseListAdapter;

import java.util.List;

final class DailyAdapter extends BaseListAdapter {
	/**
	 * Captured once at construction from the base adapter, so containsItem checks whatever list
	 * getItems returned then.
	 */
	private List<ListItem> items = getItems();

	/**
	 * The fragment uses this to tell whether its load-more row is currently in the list.
	 */
	public final boolean containsItem(ListItem item) {
		return items.contains(item);
	}

	public final void removeItem(ListItem item) {
		super.removeItem(item);
	}

	@Override
	public final int getViewTypeCount() {
		return 9;
	}
}
