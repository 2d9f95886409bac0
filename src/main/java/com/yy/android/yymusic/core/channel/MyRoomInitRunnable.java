/*
 * Builds the current user's RoomInfo on the given MyRoomCoreImpl. The room name comes from the
 * living list cached through DbManager. The room id, host id, avatar and nick come from
 * UserManager.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.yymusic.core.channel.livinglist.LivingListCache;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCacheImpl;
import com.yy.android.yymusic.core.channel.model.ChannelSongBook;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.database.DbManager;

//初始化我的房间信息
final class MyRoomInitRunnable implements Runnable {
	final MyRoomCoreImpl myRoomCore;

	MyRoomInitRunnable(MyRoomCoreImpl myroomcoreimpl) {
		myRoomCore = myroomcoreimpl;
	}

	@Override
	public final void run() {
		ChannelSongBook channelsongbook = ((LivingListCache) DbManager
				.getInstance(LivingListCacheImpl.class)).getLivingList();
		// The new object is assigned to myRoom before it is filled, so anything reading myRoom in
		// the meantime sees a partly set room.
		myRoomCore.myRoom = new RoomInfo();
		// With no cached living list, the room name stays at whatever RoomInfo defaults to.
		if (channelsongbook != null) {
			myRoomCore.myRoom.setRoomName(channelsongbook.getSongBookName());
		}
		myRoomCore.myRoom.setRoomId(UserManager.getInstance().getRoomId());
		myRoomCore.myRoom.setHostId(UserManager.getInstance().getUid());
		myRoomCore.myRoom
				.setHostImg(UserManager.getInstance().getAvatarUrl());
		myRoomCore.myRoom.setHostName(UserManager.getInstance().getNick());
	}
}
