/*
 * A holder with no view fields, for rows whose view needs no binding.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;

final class EmptyViewHolder extends ListViewHolder {
	public EmptyViewHolder(View view) {
		super(view);
	}
}
