/*
 * Forwards a music row tap to the owner's listener with the row's model, reading both at tap time.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;

final class GroupItemClickListener implements View.OnClickListener {
	final GroupMusicBaseAdapter owner;

	GroupItemClickListener(GroupMusicBaseAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onItemClick(owner.model);
		}
	}
}
