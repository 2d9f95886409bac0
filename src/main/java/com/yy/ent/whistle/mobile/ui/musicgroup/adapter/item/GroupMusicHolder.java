/*
 * Holds a music row's views, which are found once by id when the holder is built, so binding needs
 * no lookups.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public class GroupMusicHolder extends ListViewHolder {

	TextView titleView;

	TextView subtitleView;

	TextView descriptionView;

	View photosContainer;

	ImageView photo1;

	ImageView photo2;

	ImageView photo3;

	View rootView;

	public GroupMusicHolder(View itemView) {
		super(itemView);

		titleView = (TextView) itemView.findViewById(R.id.title);
		// The description goes into the view with id from, and the subtitle into the view with id
		// time; bindViewHolder relies on this pairing.
		descriptionView = (TextView) itemView.findViewById(R.id.from);
		subtitleView = (TextView) itemView.findViewById(R.id.time);

		photosContainer = itemView.findViewById(R.id.img_layout);
		photo1 = (ImageView) itemView.findViewById(R.id.image1);
		photo2 = (ImageView) itemView.findViewById(R.id.image2);
		photo3 = (ImageView) itemView.findViewById(R.id.image3);

		rootView = itemView;
	}
}
