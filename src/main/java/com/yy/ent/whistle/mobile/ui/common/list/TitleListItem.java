/*
 * A non-clickable title row showing one string resource: playlist_song_title under the caller's
 * view type, or any resource under view type 2.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class TitleListItem extends ListItem {

	/**
	 * Holds a string resource id, not text; both constructors replace the 0 default.
	 */
	private int textResId = 0;

	public TitleListItem(Context context, int viewType) {
		super(context, viewType);
		this.textResId = R.string.playlist_song_title;
	}

	public TitleListItem(Context context, int resId, byte b) {
		super(context, 2);
		this.textResId = resId;
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.list_item_title, viewGroup, false);
		return new TitleViewHolder(view);
	}

	@Override
	public final void bindViewHolder(ListViewHolder vh, int position, int subPosition) {
		TitleViewHolder holder = (TitleViewHolder) vh;
		// setText with an int treats it as a string resource id, so textResId must name an
		// existing string.
		holder.titleView.setText(textResId);
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}
}
