/*
 * Holder for GridAdapter's inflated view; it keeps only the owning adapter and looks up no child
 * views.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;

final class GridViewHolder extends ListViewHolder {
	final GridAdapter adapter;

	public GridViewHolder(GridAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}
}
