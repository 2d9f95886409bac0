package com.yy.android.yymusic.core.channel;

import java.io.Serializable;

/**
 * @功能描述：聊天消息发送者, sent inside every chat so that the room shows who wrote it
 *
 */
public class ChatSender implements Serializable {
	private long uid;

	private String nick;

	private String avatar;

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
