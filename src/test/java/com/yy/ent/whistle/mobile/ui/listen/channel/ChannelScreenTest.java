package com.yy.ent.whistle.mobile.ui.listen.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.hjc.platform.HostDevice;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A room: the listener joins it through the live SDK, sees the room's recent chats (the host's on
 * both the public and the host's page), sends a chat with an emoticon, which shows once and drawn as
 * an image, and leaves after confirming; a blank chat is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreenTest {

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    private static final String WELCOME = "Welcome to the folk hour";

    private static Activity joinFolkRoom() throws Exception {
        LiveScreens.signIn();
        return joined(LiveScreens.openRoom(LiveScreens.room(LiveScreens.FOLK_ROOM,
                LiveScreens.FOLK_HOST, "Evening Folk Hour", "Host Wen")));
    }

    /** The room screen once it has joined: the live SDK counts the listener. */
    private static Activity joined(final Activity room) throws Exception {
        final String listeners = String.format(room.getString(R.string.channel_online), 1);
        assertTrue(ScreenDriver.texts(room).toString(), LiveScreens.waitFor(room,
                () -> ScreenDriver.texts(room).contains(listeners), 20000));
        return room;
    }

    private static void send(Activity room, String text) {
        ((EditText) ScreenDriver.find(room, R.id.content)).setText(text);
        ScreenDriver.find(room, R.id.send).performClick();
    }

    @Test
    public void aListenerSeesTheHostsChatChatsWithAnEmoticonAndLeaves() throws Exception {
        HostDevice.enter(LiveScreens.FOLK_HOST, LiveScreens.FOLK_ROOM).say("Host Wen", WELCOME);
        final Activity room = joinFolkRoom();
        assertTrue(ScreenDriver.texts(room).containsAll(java.util.Arrays.asList("Evening Folk Hour", "Host Wen")));
        // The room's recent chats arrive: the host's shows on the public page and the host's page.
        assertTrue(ScreenDriver.texts(room).toString(),
                LiveScreens.waitFor(room, () -> LiveScreens.count(room, WELCOME) == 2, 10000));

        final String chat = "Lovely song \uD83C\uDFB5";
        send(room, chat);
        // Shown when sent; the SDK's copy of it, back in the room's chats, is not shown again.
        assertTrue(ScreenDriver.texts(room).toString(),
                LiveScreens.waitFor(room, () -> LiveScreens.count(room, chat) == 1, 5000));
        LiveScreens.waitFor(room, () -> false, 1000);
        assertEquals(1, LiveScreens.count(room, chat));
        Spanned shown = (Spanned) ((TextView) ScreenDriver.withText(room, chat)).getText();
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
        assertEquals("", ((EditText) ScreenDriver.find(room, R.id.content)).getText().toString());

        ScreenDriver.find(room, R.id.back).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.common_confirm_txt_ok).performClick();
        assertTrue(LiveScreens.waitFor(room, room::isFinishing, 10000));
    }

    @Test
    public void aRoomOpenedByItsIdIsJoined() throws Exception {
        // as a room link (yymusic://nav/room/<id>) opens it
        LiveScreens.signIn();
        Intent extras = new Intent();
        extras.putExtra("ROOM_ID_KEY", String.valueOf(LiveScreens.FOLK_ROOM));
        final Activity room = joined(LiveScreens.open(ChannelActivity.class.getName(), extras));
        assertTrue(ScreenDriver.texts(room).containsAll(java.util.Arrays.asList("Evening Folk Hour", "Host Wen")));
    }

    @Test
    public void aBlankChatIsNotSent() throws Exception {
        final Activity room = joinFolkRoom();
        send(room, "   ");
        LiveScreens.waitFor(room, () -> false, 1000);
        // Only the input box holds it: no chat row shows it, and the box is not cleared.
        assertEquals(1, LiveScreens.count(room, "   "));
        assertEquals("   ", ((EditText) ScreenDriver.find(room, R.id.content)).getText().toString());
    }
}
