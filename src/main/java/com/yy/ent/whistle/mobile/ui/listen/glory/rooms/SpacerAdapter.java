/*
 * List item that inflates item_spacer into a SpacerViewHolder and binds nothing into it.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class SpacerAdapter extends ListItem {

	public SpacerAdapter(Context context) {
		super(context, 5);
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		// Inflating against parent without attaching keeps the layout params declared on
		// item_spacer's root.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_spacer,
				parent, false);
		return new SpacerViewHolder(view);
	}

}
