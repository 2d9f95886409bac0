/*
 * Holds the views of one song book cell, each looked up once by id from the cell's root. The more
 * icon is hidden as soon as the holder is built, so every cell starts without it.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class SongbookItemHolder extends ListViewHolder {

	public ImageView cover;
	
	public ImageView icon;
	
	public TextView titleText;
	
	public TextView countText;
	
	public ImageView moreIcon;
	
	public ImageView flagIcon;
	
	/**
	 * Shows the formatted play count that SongbookAdapter writes.
	 */
	public TextView playCountText;
	
	public SongbookItemHolder(View root) {
		super(root);
		cover = (ImageView) root.findViewById(R.id.discover_musician_cover);
		icon = (ImageView) root.findViewById(R.id.user_img);
		titleText = (TextView) root.findViewById(R.id.title_text);
		countText = (TextView) root.findViewById(R.id.add_text);
		moreIcon = (ImageView) root.findViewById(R.id.discover_musician_more);
		flagIcon = (ImageView) root.findViewById(R.id.discover_musician_flag);
		playCountText = (TextView) root.findViewById(R.id.discover_musician_play_count);
		moreIcon.setVisibility(View.GONE);
	}
}
