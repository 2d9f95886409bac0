/*
 * Holder for ChannelRoomAdapter rows that looks up the flip container, enter button, cover image,
 * song name text and artist text once. bindViewHolder can then fill them without repeated
 * findViewById calls.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.VerticalLineFlipView;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class RoomViewHolder extends ListViewHolder {
	final ChannelRoomAdapter adapter;
	VerticalLineFlipView flipView;
	View enterButton;
	ImageView cover;
	TextView nameText;
	TextView artistText;

	public RoomViewHolder(ChannelRoomAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		// These casts throw ClassCastException if item_room gives these ids other widget types.
		flipView = (VerticalLineFlipView) itemView
				.findViewById(R.id.flip_container);
		enterButton = itemView.findViewById(R.id.enterButton);
		cover = (ImageView) itemView.findViewById(R.id.currentSongCoverImage);
		nameText = (TextView) itemView.findViewById(R.id.currentSongNameText);
		artistText = (TextView) itemView
				.findViewById(R.id.currentSongArtistText);
	}
}
