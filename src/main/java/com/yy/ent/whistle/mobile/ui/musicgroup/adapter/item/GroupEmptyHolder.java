/*
 * Holder for the empty-state row; it keeps no child views because nothing is bound into that row.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;

final class GroupEmptyHolder extends ListViewHolder {

	public GroupEmptyHolder(View itemView) {
		super(itemView);
	}

}
