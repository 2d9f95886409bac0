package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;

/**
 * Views of a music row, looked up once per inflated view. The class is public so that subclasses'
 * bindExtra can receive it.
 */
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

		titleView = (TextView) itemView.findViewById(2131361869);
		descriptionView = (TextView) itemView.findViewById(2131362422);
		subtitleView = (TextView) itemView.findViewById(2131362378);

		photosContainer = itemView.findViewById(2131362424);
		photo1 = (ImageView) itemView.findViewById(2131362425);
		photo2 = (ImageView) itemView.findViewById(2131362426);
		photo3 = (ImageView) itemView.findViewById(2131362427);

		rootView = itemView;
	}
}
