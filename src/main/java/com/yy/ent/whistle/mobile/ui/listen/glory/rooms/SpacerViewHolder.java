/*
 * Holder with no fields, used for the empty item_spacer row.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;

public final class SpacerViewHolder extends ListViewHolder {

	public SpacerViewHolder(View itemView) {
		super(itemView);
	}
}
