/*
 * List item that shows one channel's currently playing song and an enter button. bindViewHolder
 * fills a RoomViewHolder from the channel's PlaySong, and a tap on the enter button hands the
 * channel's room to the RoomSelectListener given at construction.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.channel.model.ChannelUserDetails;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class ChannelRoomAdapter extends ListItem implements View.OnClickListener {

	private ChannelUserDetails channel;
	private RoomSelectListener listener;

	public ChannelRoomAdapter(Context context, ChannelUserDetails channel,
			RoomSelectListener listener) {
		// Passes 0 as ListItem's second argument; RoomCardAdapter passes 1, GridAdapter 2 and
		// SpacerAdapter 5.
		super(context, 0);
		this.channel = channel;
		this.listener = listener;

	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_room, null);
		return new RoomViewHolder(this, view);
	}

	@Override
	public final void bindViewHolder(ListViewHolder holder, int position, int m) {
		super.bindViewHolder(holder, position, m);
		// With a null channel nothing is bound, so the holder keeps whatever it showed before.
		if (channel != null) {
			RoomViewHolder vh = (RoomViewHolder) holder;
			PlaySong song = channel.getCurSongInfo();
			// With no current song the cover and texts are left unchanged, but flipping still
			// starts and the button still gets its listener.
			if (song != null) {
				String albumCover = song.getAlbumCover();
				String artistNames = ArtistTextUtils.joinNames(song
						.getArtists());
				String musicName = song.getName();
				ImageLoaders.displayImage(albumCover, vh.cover);
				vh.artistText.setText(artistNames);
				vh.nameText.setText(musicName);
			}
			vh.flipView.startFlipping();
			// This adapter is the click listener, and onClick reacts only to the enter button's
			// id.
			vh.enterButton.setOnClickListener(this);
		}
	}

	@Override
	public final void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.enterButton) {
			// If either the listener or the channel is null, the tap is ignored.
			if (listener != null && channel != null) {
				listener.onRoomSelected(channel.getRoom());
			}
		}
	}

}
