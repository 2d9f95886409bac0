/*
 * Click handler for one room cell. It forwards that room to the owning adapter's callback through
 * its holder, and ignores the tap when no callback is set.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.view.View;

import com.yy.android.yymusic.core.channel.model.RoomInfo;

final class RoomClickListener implements View.OnClickListener {

	final RoomItemHolder holder;

	final RoomInfo room;

	RoomClickListener(RoomItemHolder holder, RoomInfo room) {
		this.holder = holder;
		this.room = room;
	}

	@Override
	public final void onClick(View v) {
		if (holder.owner.listener != null) {
			holder.owner.listener.onRoomClick(room);
		}
	}

}
