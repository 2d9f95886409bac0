/*
 * Opens a screen whose layout holds a container that a ChatRoomController fills, so the chat room
 * can be exercised outside a real channel.
 */
package com.yy.ent.whistle.mobile.ui.laboratory;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.listen.channel.ChatRoomController;

/**
 * Test activity for chat room
 */
public class ChatRoomTestActivity extends BaseActivity {

    /**
     * Kept as a field so the controller built in onCreate stays referenced for as long as the
     * activity lives.
     */
    private ChatRoomController delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_test);
        // The controller needs the content view set just above, because it is given the id of a
        // container inside that layout.
        delegate = new ChatRoomController(this, R.id.chat_room_container, 0L);
    }
}
