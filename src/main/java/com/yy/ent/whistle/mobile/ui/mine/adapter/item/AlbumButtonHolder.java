/*
 * Holds one album-type button. The view passed in must itself be a Button, since the whole item
 * view is cast and kept with no child lookup.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.view.View;
import android.widget.Button;

import com.yy.android.bass.widget.list.ListViewHolder;

public final class AlbumButtonHolder extends ListViewHolder {

	// ---------------------------------------------------------------------------
	// Fields

	public Button button;

	// ---------------------------------------------------------------------------
	// Constructor

	public AlbumButtonHolder(View itemView) {
		super(itemView);
		this.button = (Button) itemView;
	}

}
