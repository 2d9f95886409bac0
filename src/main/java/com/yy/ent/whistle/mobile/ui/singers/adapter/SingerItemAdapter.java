/*
 * List adapter that reports four row view types, so every row's type must lie from 0 to 3.
 */
package com.yy.ent.whistle.mobile.ui.singers.adapter;

import com.yy.android.bass.widget.list.BaseListAdapter;

public final class SingerItemAdapter extends BaseListAdapter {

	@Override
	public final int getViewTypeCount() {
		return 4;
	}

}
