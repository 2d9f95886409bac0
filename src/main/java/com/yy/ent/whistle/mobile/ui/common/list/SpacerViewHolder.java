/*
 * Holds the inner spacer view of a spacer row, which SpacerListAdapter shows or hides on bind, and
 * the item that created it.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class SpacerViewHolder extends ListViewHolder {

	final SpacerListAdapter owner;
	public View spacer;

	public SpacerViewHolder(SpacerListAdapter owner, View view) {
		super(view);
		this.owner = owner;
		this.spacer = view.findViewById(R.id.spacer);
	}
}
