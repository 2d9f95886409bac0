/*
 * Holds a title row's text view and its root view, taken from the inflated list_item_title layout.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class TitleViewHolder extends ListViewHolder {
	public TextView titleView;
	public View rootView;

	public TitleViewHolder(View view) {
		super(view);
		titleView = (TextView) view.findViewById(R.id.title);
		rootView = view;
	}
}
