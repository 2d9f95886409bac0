/*
 * Callback that receives the room whose cell the user tapped.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import com.yy.android.yymusic.core.channel.model.RoomInfo;

public interface RoomClickCallback {
	void onRoomClick(RoomInfo room);
}
