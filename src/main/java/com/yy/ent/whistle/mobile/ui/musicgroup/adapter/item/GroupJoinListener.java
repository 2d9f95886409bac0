/*
 * Receives the UiGroupVo whose join menu was tapped in a GroupItem row.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;

public interface GroupJoinListener {
    void onGroupJoinClick(UiGroupVo group);
}
