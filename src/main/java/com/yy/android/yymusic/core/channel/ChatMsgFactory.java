/*
 * Builds an outgoing text chat message from current UserManager data. The message uid comes from
 * getUid; the sender gets the avatar, the nick and the uid from getExistUid. Any chat type other
 * than TEXT_CHAT returns null, so callers must check for it.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.yymusic.core.common.UserManager;

public final class ChatMsgFactory {

	public static ChatMsg createChatMsg(ChannelChatType chattype, String text) {
		if (chattype == ChannelChatType.TEXT_CHAT) {
			ChatMsg chatmsg = new ChatMsg(chattype);
			chatmsg.setUid(UserManager.getInstance().getUid());
			chatmsg.setText(text);
			ChatSender chatsender = new ChatSender();
			chatsender.setAvatar(UserManager.getInstance().getAvatarUrl());
			chatsender.setNick(UserManager.getInstance().getNick());
			chatsender.setUid(UserManager.getInstance().getExistUid());
			chatmsg.setSender(chatsender);
			return chatmsg;
		}
		return null;
	}
	
}
