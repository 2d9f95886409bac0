package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import com.yy.android.bass.widget.list.ListItemAdapter;

public final class MultiTypeListAdapter extends ListItemAdapter {

	@Override
	public final int getViewTypeCount() {
		// Android requires every view type this list reports to fall in the range 0 to 6.
		return 7;
	}
}
