/*
 * Holds a topic row's views, which are looked up once by id when the holder is built.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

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

		titleView = (TextView) itemView.findViewById(R.id.title);
		// The field names differ from the ids: summaryView uses creator, countView uses content
		// and contentView uses text_from, and GroupTopicAdapter binds by field name.
		summaryView = (TextView) itemView.findViewById(R.id.creator);
		timeView = (TextView) itemView.findViewById(R.id.time);
		countView = (TextView) itemView.findViewById(R.id.content);
		contentView = (TextView) itemView.findViewById(R.id.text_from);
		avatarView = (ImageView) itemView.findViewById(R.id.user_avatar);
		badgeView = (ImageView) itemView.findViewById(R.id.essence_img);
	}
}
