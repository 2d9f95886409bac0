/*
 * Callback that ChannelRoomAdapter invokes with the channel's RoomInfo when its enter button is
 * tapped.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import com.yy.android.yymusic.core.channel.model.RoomInfo;

public interface RoomSelectListener {
	void onRoomSelected(RoomInfo roomInfo);
}
