/*
 * List item that inflates my_channel_grid_item into a GridViewHolder. It does not override
 * bindViewHolder, so it fills nothing into the row itself.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class GridAdapter extends ListItem {

	public GridAdapter(Context context) {
		// Uses 2 for ListItem's second argument, unlike the other item classes in this package.
		super(context, 2);
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.my_channel_grid_item, null);
		return new GridViewHolder(this, view);
	}

}
