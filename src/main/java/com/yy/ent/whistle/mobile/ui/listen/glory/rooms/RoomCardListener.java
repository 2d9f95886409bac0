/*
 * Callback that RoomCardAdapter invokes with its RoomInfo when its card is tapped.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory.rooms;

import com.yy.android.yymusic.core.channel.model.RoomInfo;

public interface RoomCardListener {
	void onRoomSelected(RoomInfo roomInfo);
}
