package com.yy.ent.whistle.mobile.ui.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StubServer;

/**
 * The Listening tab of the main screen: it lists the backend's rooms, those on air first, and the
 * enter button of a room opens the room; its sign-on button asks a signed-out user to log in
 * instead of opening the sign-on list.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    private static Activity listening() throws Exception {
        Activity main = LiveScreens.startMain();
        assertTrue(ScreenDriver.texts(main).toString(), ScreenDriver.waitForTexts(main,
                "Evening Folk Hour", "Host Wen", "Jazz Till Late", "Lele", "Piano Requests"));
        return main;
    }

    @Test
    public void theRoomsAreListedAndARoomIsEntered() throws Exception {
        Activity main = listening();
        // On air first: the folk hour (120 listening) before the jazz room, the piano room last.
        java.util.List<String> texts = ScreenDriver.texts(main);
        assertTrue(texts.indexOf("Evening Folk Hour") < texts.indexOf("Jazz Till Late"));
        assertTrue(texts.indexOf("Jazz Till Late") < texts.indexOf("Piano Requests"));

        LiveScreens.row(main, "Evening Folk Hour").findViewById(R.id.btn_action).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.listen.channel.ChannelActivity",
                started.getComponent().getClassName());
        RoomInfo room = (RoomInfo) started.getSerializableExtra("ROOM_KEY");
        assertEquals((long) LiveScreens.FOLK_ROOM, room.getRoomId());
        assertEquals(LiveScreens.FOLK_HOST, room.getHostId());
    }

    @Test
    public void signingOnWhileSignedOutAsksToLogIn() throws Exception {
        LiveScreens.signOut();
        Activity main = listening();
        ScreenDriver.withText(main, main.getString(R.string.listen_empty_sign_on)).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull(login);
        assertTrue(login.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
