/*
 * Holds the three views of one SongBookAdapter row so that recycled rows skip findViewById.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.widget.ImageView;
import android.widget.TextView;

final class SongBookViewHolder {

	public ImageView icon;

	public TextView title;

	public TextView subtitle;

	SongBookViewHolder() {
	}
}
