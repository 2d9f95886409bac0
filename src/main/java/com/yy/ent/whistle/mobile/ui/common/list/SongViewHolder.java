/*
 * Caches the views of one song_list_item row that binding code touches. Each is found once by id,
 * so later binds skip the lookups.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class SongViewHolder extends ListViewHolder {

	public TextView titleView;
	public TextView subtitleView;
	/**
	 * ImageTextListItem adds its own ImageView into this container.
	 */
	public FrameLayout imageContainer;
	public FrameLayout overlayContainer;
	public ImageView coverImage;
	public View playIndicator;
	public View moreButton;
	public View placeholderView;
	public View frameView;
	public TextView durationView;

	public SongViewHolder(View view) {
		super(view);
		// The title uses the top_title id, the same id the album cell layout uses.
		this.titleView = (TextView) view.findViewById(R.id.top_title);
		// An id absent from the inflated layout yields a null field, so code touching a field
		// needs a layout with that id.
		this.subtitleView = (TextView) view.findViewById(R.id.common_song_list_item_subtitle);
		this.imageContainer = (FrameLayout) view.findViewById(R.id.common_song_list_item_image_container);
		this.overlayContainer = (FrameLayout) view.findViewById(R.id.common_song_list_item_overlay_container);
		this.coverImage = (ImageView) view.findViewById(R.id.common_song_list_item_image);
		this.playIndicator = view.findViewById(R.id.common_song_list_item_wave);
		this.moreButton = view.findViewById(R.id.common_song_list_item_more_button);
		this.frameView = view.findViewById(R.id.common_song_list_item_frame);
		this.placeholderView = view.findViewById(R.id.common_song_list_item_placeholder);
		this.durationView = (TextView) view.findViewById(R.id.common_song_list_item_duration);
	}
}
