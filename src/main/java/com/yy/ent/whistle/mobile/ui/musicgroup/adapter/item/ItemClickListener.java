/*
 * Receives the UiGroupVo of a GroupItem row whose join container was tapped.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;

public interface ItemClickListener {
	void onItemClick(UiGroupVo group);
}
