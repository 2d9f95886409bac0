/*
 * Holder for RoomCardAdapter rows that caches the card_view child, which the adapter makes
 * clickable in bindViewHolder.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class RoomCardViewHolder extends ListViewHolder {
	final RoomCardAdapter adapter;
	View cardView;

	public RoomCardViewHolder(RoomCardAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		cardView = itemView.findViewById(R.id.card_view);
	}
}
