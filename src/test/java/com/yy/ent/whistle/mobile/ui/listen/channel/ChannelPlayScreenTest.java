/*
 * Drives the room screens under Robolectric against a stub backend that is started once for the
 * class. In the first test, a simulated host device publishes a song. The test then walks from the
 * main screen's room row to the room and on to the player activity, checking at each step the
 * texts the screen shows. In the second test, the room is opened straight from a room value and is
 * checked for what it leaves out. Each test signs in before opening anything, and the screens it
 * opened are closed after it.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hjc.platform.HostDevice;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubServer;

/**
 * Listen together: the host publishes what it plays; a listener entering the room plays the same
 * song, the room shows it, and the room's player (the play button) shows it with its artist. In a
 * room whose host is off air nothing is played and the play button is not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPlayScreenTest {

    @After
    public void closeScreens() {
        // Runs after every test, so the screens one test opened are not still live when the next
        // test runs.
        LiveScreens.closeAll();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once per class, before any test, because both tests need the backend up before the
        // app signs in.
        StubServer.ensureRunning();
    }

    @Test
    public void aListenerPlaysTheHostsSong() throws Exception {
        // The host publishes before the listener signs in, so the room already has a song playing
        // when it is entered.
        HostDevice.enter(LiveScreens.FOLK_HOST, LiveScreens.FOLK_ROOM).play(1006, "City of Lights", 20000, true);
        LiveScreens.signIn();
        // From the Listening tab: the room's enter button.
        final Activity main = LiveScreens.startMain();
        assertTrue(ScreenDriver.waitForTexts(main, "Evening Folk Hour"));
        // The click does not open the room by itself: Robolectric only records the start request,
        // which the next two lines read and turn into a running activity.
        LiveScreens.row(main, "Evening Folk Hour").findViewById(R.id.btn_action).performClick();
        Intent entered = shadowOf(main).getNextStartedActivity();
        // The room's class is taken from the recorded intent rather than named, so this step opens
        // whatever activity the row's button starts.
        final Activity room = LiveScreens.open(entered.getComponent().getClassName(), entered);
        // Waits up to 20 seconds because the song reaches the room through the live SDK; on
        // failure the message lists every text on screen.
        assertTrue(ScreenDriver.texts(room).toString(), LiveScreens.waitFor(room,
                () -> ScreenDriver.texts(room).contains("当前播放：City of Lights"), 20000));

        ScreenDriver.find(room, R.id.playorpause).performClick();
        Intent started = shadowOf(room).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.listen.channel.ChannelPlayActivity", started.getComponent().getClassName());
        final Activity player = LiveScreens.open("com.yy.ent.whistle.mobile.ui.listen.channel.ChannelPlayActivity", started);
        // Both title and artist must show, yet the host's play call above names no artist, so the
        // artist text has to come from somewhere other than that call.
        assertTrue(ScreenDriver.texts(player).toString(), LiveScreens.waitFor(player,
                () -> ScreenDriver.texts(player).containsAll(java.util.Arrays.asList("City of Lights", "Mo Ran")), 10000));
    }

    @Test
    public void aRoomWhoseHostIsOffAirPlaysNothing() throws Exception {
        LiveScreens.signIn();
        final Activity room = LiveScreens.openRoom(LiveScreens.room(LiveScreens.JAZZ_ROOM,
                LiveScreens.JAZZ_HOST, "Jazz Till Late", "Lele"));
        // Builds the one-listener count from the same format resource the screen uses, so the
        // check keeps matching if that resource's wording changes.
        final String listeners = String.format(room.getString(R.string.channel_online), 1);
        assertTrue(LiveScreens.waitFor(room, () -> ScreenDriver.texts(room).contains(listeners), 20000));
        // The condition never holds, so this waits the full 2 seconds and its result is ignored;
        // it gives late play updates time to arrive before the absence checks.
        LiveScreens.waitFor(room, () -> false, 2000);
        assertNull(ScreenDriver.find(room, R.id.playorpause));
        for (String text : ScreenDriver.texts(room)) {
            // Checks every shown text against the prefix alone, so a now-playing line fails the
            // test whatever song name follows.
            assertFalse(text, text.startsWith("当前播放"));
        }
    }
}
