/*
 * A list item under view type 8 that shows a flipping line view from empty_list_item and overrides
 * no bind step.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.VerticalLineFlipView;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class FlipListItem extends ListItem {

	public FlipListItem(Context context) {
		super(context, 8);
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.empty_list_item, parent, false);
		VerticalLineFlipView flipView = (VerticalLineFlipView) view
				.findViewById(R.id.flip);
		// Flipping starts once, when the view is created, not on each bind.
		flipView.startFlipping();
		return new EmptyViewHolder(view);
	}
}
