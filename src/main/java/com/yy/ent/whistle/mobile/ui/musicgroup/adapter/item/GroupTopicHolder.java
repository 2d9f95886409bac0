package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;

/**
 * Views of a topic row. countView receives the topic text and contentView the group link, as bound
 * by GroupTopicAdapter.
 */
final class GroupTopicHolder extends ListViewHolder {

	TextView titleView;

	TextView summaryView;

	TextView timeView;

	TextView countView;

	TextView contentView;

	ImageView avatarView;
	
	ImageView badgeView;

	public GroupTopicHolder(View itemView) {
		super(itemView);

		titleView = (TextView) itemView.findViewById(2131361869);
		summaryView = (TextView) itemView.findViewById(2131362200);
		timeView = (TextView) itemView.findViewById(2131362378);
		countView = (TextView) itemView.findViewById(2131361920);
		contentView = (TextView) itemView.findViewById(2131362536);
		avatarView = (ImageView) itemView.findViewById(2131362421);
		badgeView = (ImageView) itemView.findViewById(2131362419);
	}
}
