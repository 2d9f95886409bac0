/*
 * Callback that receives the cover item whose container was tapped.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

public interface GroupItemActionListener {
	
	void onItemClick(GroupInfoAdapter adapter);

}
