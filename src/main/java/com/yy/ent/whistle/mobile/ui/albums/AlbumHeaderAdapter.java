/*
 * Supplies the header row of the album detail list, which the list cannot select. It inflates the
 * header layout into an AlbumHeaderHolder. When the adapter is built as clickable, it shows the
 * action view and forwards taps on it to the HeaderClickListener.
 */
package com.yy.ent.whistle.mobile.ui.albums;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class AlbumHeaderAdapter extends ListItem implements View.OnClickListener {

	private HeaderClickListener listener;

	private boolean clickable;

	public AlbumHeaderAdapter(Context context, HeaderClickListener listener, boolean clickable) {
		super(context, 2);

		this.listener = listener;
		this.clickable = clickable;
	}

	@Override
	public boolean isEnabled() {
		// Returning false means the list does not treat the header row itself as selectable; only
		// its action view reacts to taps.
		return false;
	}

	@Override
	public ListViewHolder createViewHolder(ViewGroup parent) {
		View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_album_header, parent, false);
		return new AlbumHeaderHolder(itemView);
	}

	@Override
	public void bindViewHolder(ListViewHolder viewHolder, int position, int itemType) {

		AlbumHeaderHolder holder = (AlbumHeaderHolder) viewHolder;
		// Non-clickable headers use GONE, so the action view takes up no layout space as well as
		// being hidden.
		if (clickable) {
			holder.actionView.setOnClickListener(this);
			holder.actionView.setVisibility(View.VISIBLE);
		} else {
			holder.actionView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (null != listener) {
			listener.onHeaderClick();
		}
	}
}
