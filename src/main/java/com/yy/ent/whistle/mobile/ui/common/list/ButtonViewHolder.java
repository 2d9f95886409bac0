/*
 * Holds the button of a button row, found once from the inflated common_button_item layout, along
 * with the item that created it.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.view.View;
import android.widget.Button;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class ButtonViewHolder extends ListViewHolder {

	public Button button;
	final ButtonListItem owner;

	public ButtonViewHolder(ButtonListItem owner, View view) {
		super(view);
		this.owner = owner;
		this.button = (Button) view.findViewById(R.id.common_button_item_button);
	}
}
