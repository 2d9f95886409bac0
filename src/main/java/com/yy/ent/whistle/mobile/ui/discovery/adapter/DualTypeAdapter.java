/*
 * List adapter that reports two view types, so the list keeps two separate pools of recycled rows.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter;

import com.yy.android.bass.widget.list.BaseListAdapter;

public final class DualTypeAdapter extends BaseListAdapter {

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

}
