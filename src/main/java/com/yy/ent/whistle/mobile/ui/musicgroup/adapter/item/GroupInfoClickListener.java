/*
 * Forwards a tap to the owning item's listener, passing the item itself; the tap is ignored while
 * no listener is set.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;

final class GroupInfoClickListener implements View.OnClickListener {
	final GroupInfoAdapter owner;

	GroupInfoClickListener(GroupInfoAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onItemClick(owner);
		}
	}
}
