/*
 * Callbacks for a tapped group row's model, and for a tapped photo's URL list and index.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailItem;

import java.util.List;

public interface GroupItemListener {
	
	void onItemClick(GroupDetailItem model);
	
	void onViewLargePhoto(List<String> photoUrls, int position);

}
