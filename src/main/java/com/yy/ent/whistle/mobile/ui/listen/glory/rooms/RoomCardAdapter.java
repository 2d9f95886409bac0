/*
 * List item that shows a room card and reports the card's RoomInfo to a RoomCardListener when
 * tapped. The room and the listener are fixed at construction.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.mobile.R;

public final class RoomCardAdapter extends ListItem implements View.OnClickListener {

	private RoomCardListener listener;
	private RoomInfo room;

	public RoomCardAdapter(Context context, RoomInfo room,
			RoomCardListener listener) {
		super(context, 1);
		this.listener = listener;
		this.room = room;
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_card,
				null);
		return new RoomCardViewHolder(this, view);
	}

	@Override
	public final void bindViewHolder(ListViewHolder holder, int position, int m) {
		// Only the click listener is set here; nothing in the card is filled from room.
		RoomCardViewHolder vh = (RoomCardViewHolder) holder;
		vh.cardView.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		// A null listener drops the tap, and room is passed on even if it is null.
		if (listener != null) {
			listener.onRoomSelected(room);
		}
	}

}
