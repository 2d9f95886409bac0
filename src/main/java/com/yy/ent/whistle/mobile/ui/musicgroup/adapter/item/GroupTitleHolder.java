/*
 * Holds a row's title view and its root view, which the recommend item uses as the click target.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class GroupTitleHolder extends ListViewHolder {

	TextView titleView;

	View rootView;

	public GroupTitleHolder(View itemView) {
		super(itemView);

		titleView = (TextView) itemView.findViewById(R.id.title);

		rootView = itemView;
	}

}
