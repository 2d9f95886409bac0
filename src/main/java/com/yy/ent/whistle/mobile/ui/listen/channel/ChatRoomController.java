/*
 * Hosts a ChatRoomFragment in a given container and is the outside entry point to it. The
 * constructor installs the fragment, and the other methods forward messages, the send callback and
 * edit-bar visibility to it, dropping null or empty input first.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.view.View;

import com.yy.android.yymusic.core.channel.ChatMsg;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

import java.util.List;

public final class ChatRoomController {

    private BaseActivity activity;
    private ChatRoomFragment chatRoom;

    public ChatRoomController(BaseActivity activity, int container_id, long gloryId) {
        this.activity = activity;
        chatRoom = new ChatRoomFragment();
        chatRoom.setGloryId(gloryId);
        // replace removes whatever fragment sat in the container, and commit is scheduled rather
        // than run at once, so the fragment may not have built its views when the forwarding
        // methods are first called.
        this.activity.getSupportFragmentManager().beginTransaction()
                .replace(container_id, chatRoom, ChatRoomFragment.class.getName()).commit();
    }

    public void clearMessages() {
        chatRoom.clearMessages();
    }

    public void addMessage(ChatMsg msg) {
        if (msg != null) {
            chatRoom.addMessage(msg);
        }
    }

    public void setSendListener(SendListener listener) {
        chatRoom.setSendListener(listener);
    }

    public void addMessages(List<ChatMsg> messages) {
        if (messages != null && messages.size() > 0) {
            chatRoom.addMessages(messages);
        }
    }

    public void hideEditLayout() {
        // Only records the visibility; the fragment applies it when it builds its view, so this
        // must be called before then to hide the edit bar.
        chatRoom.setEditLayoutVisibility(View.GONE);
    }

}
