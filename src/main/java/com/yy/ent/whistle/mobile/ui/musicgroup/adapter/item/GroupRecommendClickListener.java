/*
 * Forwards a recommend row tap to the owner's listener with its model; the tap is ignored when
 * there is no listener.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;

final class GroupRecommendClickListener implements View.OnClickListener {
	final GroupRecommendAdapter owner;

	GroupRecommendClickListener(GroupRecommendAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onItemClick(owner.model);
		}
	}
}
