/*
 * Callback contract for channel events: joining and leaving, the owner going on or offline,
 * channel property updates, single or batched chat messages, broadcast control commands and user
 * counts.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.CoreClient;

import java.util.List;

public interface IChannelClient extends CoreClient {

	/**
	 * 退出频道的回调
	 */
	void onExitChannel(long cid, boolean isMaster);

	/**
	 * 广播主播上线/下线
	 */
	void onGloryOnlineChanged(boolean isOnline);

	/**
	 * 加入频道的回调
	 */
	void onJoinChannel(long cid, boolean isMaster);

	/**
	 * 收到频道信息
	 * 
	 * @see ChannelCore.updateChannel
	 */
	void onReceiveChannel(ChannelUserProps uProp);

	/**
	 * 收到一条聊天消息
	 */
	void onReceiveChat(ChatMsg chatMsg);

	/**
	 * 收到多条聊天消息
	 */
	void onReceiveChat(List<ChatMsg> chatMsgList);

	/**
	 * 广播了一条控制命令
	 */
	void onReceiveCmd(ControlSignal cmd);

	/**
	 * 收到频道人数
	 */
	void onReceiveUserCount(long cid, int userCount);
}
