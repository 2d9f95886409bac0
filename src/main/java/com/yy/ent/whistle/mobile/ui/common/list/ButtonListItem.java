/*
 * A list item showing one button with a fixed label. Clicks go through ButtonClickListener to the
 * ButtonClickCallback given at construction.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class ButtonListItem<T> extends ListItem {

	ButtonClickCallback<T> callback;
	T item;
	private String label;

	public ButtonListItem(Context context, String label,
			ButtonClickCallback callback) {
		// Every button item uses view type 7.
		super(context, 7);
		this.callback = callback;
		this.label = label;
		this.item = null;
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		final View view = LayoutInflater.from(getContext()).inflate(
				R.layout.common_button_item, parent, false);
		return new ButtonViewHolder(this, view);
	}

	@Override
	public final void bindViewHolder(ListViewHolder vh, int position,
			int subPosition) {
		ButtonViewHolder holder = (ButtonViewHolder) vh;
		holder.button.setText(this.label);
		// A new listener is set on each bind and replaces any listener from an earlier bind of a
		// recycled view.
		holder.button.setOnClickListener(new ButtonClickListener(this));
	}
}
