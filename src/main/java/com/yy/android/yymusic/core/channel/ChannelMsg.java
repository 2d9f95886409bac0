/*
 * Wraps a single chat message with a format version and an extension map, and toJson serializes
 * the whole wrapper. A wrapped message whose type equals the PLAY_CMD value is read back as a
 * ControlSignal decoded from that inner message's own extension map. The accessors tolerate a null
 * inner message and give 0, null or false, or do nothing.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.yymusic.core.common.UserManager;

import java.io.Serializable;
import java.util.Map;

/**
 * @功能描述：固定格式频道消息，包含聊天和播放信息
 *
 */
public class ChannelMsg implements Serializable {
	public static final String EXT_CMD = "cmd";
	public static final String EXT_LINK = "link";
	public static final String EXT_RATE = "rate";
	public static final String EXT_SONG_ID = "songId";
	public static final String EXT_SONG_NAME = "songName";

	/*
	 * 格式版本
	 */
	private final int currVersion = 1;
	public int version = currVersion;
	/*
	 * 消息主要内容
	 */
	public ChatMsg msg;
	/*
	 * 扩展字段
	 */
	public Map<String, String> ext;

	public ChannelMsg(){
		
	}
	
	public ChannelMsg(ChatMsg chatMsg) {
		msg = chatMsg;
	}

	/**
	 * @return 聊天消息
	 */
	public ChatMsg getChat() {
		return msg;
	}

	/**
	 * @return 指令消息
	 */
	public ControlSignal getSignal() {
		// Returns null for any non-command message, so callers must check isCmdSignal or the
		// result.
		if (isCmdSignal()) {
			return new ControlSignal(msg);
		}
		return null;
	}

	public int getType() {
		return msg != null ? msg.getType() : 0;
	}

	public String getTypeStr() {
		return msg != null ? String.valueOf(msg.getType()) : null;
	}

	public boolean isCmdSignal() {
		return msg != null && msg.getType() == ChannelChatType.PLAY_CMD.value;
	}

	public void resetSendTime() {
		if (msg != null)
			msg.setTime(System.currentTimeMillis());
	}

	/**
	 * @return 当前聊天消息是否是自己的发送的
	 */
	public boolean sendBySelf() {
		long myUid = UserManager.getInstance().getExistUid(); // 防止未登录的时候传送uid=0的频道消息
		// A current uid of 0 never matches, even against a sender whose uid is also 0.
		return myUid != 0L &&  msg != null && msg.getSender() != null
				&& myUid == msg.getSender().getUid();
	}

	public void setUid(long uid) {
		if (msg != null){
			msg.setUid(uid);
		}
	}

	public String toJson() {
		return JsonUtils.toJson(this);
	}
}
