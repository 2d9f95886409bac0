/*
 * BaseListAdapter that reports 7 view types, so Android expects item view types from 0 to 6.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import com.yy.android.bass.widget.list.BaseListAdapter;

public final class MultiTypeListAdapter extends BaseListAdapter {

	@Override
	public final int getViewTypeCount() {
		return 7;
	}
}
