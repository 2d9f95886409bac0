/*
 * Contract for something that receives chat messages, singly or in bulk, and can clear them all.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import com.yy.android.yymusic.core.channel.ChatMsg;

import java.util.List;

public interface ChatMessageSink {

    public void addMessages(List<ChatMsg> chatBeans);

    public void clearMessages();

    public void addMessage(ChatMsg content);

}
