/*
 * Tests the sleep timer end to end. Each test starts as a first start on Wi-Fi and plays song
 * 1008, sets a ten-minute timer through a dialog, then runs the main looper's clock past ten
 * minutes while no frames are drawn. One test expects the song paused and
 * PlaySettings.timeStopMinutes back at 0. The other turns the timer off first and expects the
 * player still started. After each test the screens close and the static minutes are reset.
 */
package com.yy.ent.whistle.mobile.service.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.yy.android.yymusic.core.settings.PlaySettings;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.StubServer;

/**
 * The sleep timer: set from the main screen's menu, playback pauses when its time is up; set from
 * the settings and then turned off again, playback goes on past that time.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @Before
    public void firstStart() throws Exception {
        PlayScreens.firstStartOnWifi();
        // Each song lasts 60 * 60000 = 3,600,000 ms (an hour), so ten passed minutes stay inside
        // the first song and its own end cannot explain a pause.
        PlayScreens.playable(60 * 60000, "1006", "1007", "1008", "1009", "1010");
    }

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
        // timeStopMinutes is static and outlives the test, so without this reset the next test
        // would start with a timer still set.
        PlaySettings.timeStopMinutes = 0;
    }

    /** Taps the row of the latest dialog that shows the text. */
    private static void choose(String text) {
        // Runs what the click posted on the main looper so the chosen dialog is shown before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View row = ScreenDriver.withText(dialog.getWindow().getDecorView(), text);
        // The text found may sit in a child view of the row, so this climbs the parents until it
        // reaches the view that handles clicks.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Lets the minutes pass, as with the screen off: the display draws no frames meanwhile. */
    private static void passMinutes(int minutes) {
        // Pausing the choreographer keeps frame callbacks from running while the looper jumps
        // ahead; the two extra seconds carry the clock just past the timer's end.
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes).plusSeconds(2));
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void setFromTheMainMenuPlaybackPausesWhenTheTimeIsUp() throws Exception {
        final Activity main = LiveScreens.startMain();
        PlayScreens.playNeonRiver();
        ScreenDriver.find(main, R.id.right_set).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View timer = ScreenDriver.withText(menu.getContentView(), main.getString(R.string.timer_stop));
        while (!timer.hasOnClickListeners()) {
            timer = (View) timer.getParent();
        }
        timer.performClick();
        choose("10分钟后");
        assertEquals(10, PlaySettings.timeStopMinutes);

        // The service counts down while the song plays on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Ten minutes is 600,000 ms; after about 3,000 ms of idling the count should be near
        // 597,000, so it must fall strictly between 590,000 and 600,000.
        long remaining = PlayerController.playService.getRemainMilliSeconds();
        assertTrue(String.valueOf(remaining), remaining > 590000 && remaining < 600000);
        assertTrue(PlayScreens.playing("1008"));
        passMinutes(10);
        assertTrue(PlayScreens.paused("1008"));
        assertTrue(LiveScreens.waitFor(main, () -> !main.findViewById(R.id.bottombar_play).isSelected(), 15000));
        // Once the timer has fired, the minutes read 0 again, the same value the settings use for
        // off.
        assertEquals(0, PlaySettings.timeStopMinutes);
    }

    @Test
    public void setInTheSettingsAndTurnedOffPlaybackGoesOn() throws Exception {
        PlayScreens.playNeonRiver();
        final Activity settings = LiveScreens.open("com.yy.ent.whistle.mobile.ui.settings.SettingsActivity", null);
        final String timeStop = settings.getString(R.string.time_stop);
        ScreenDriver.click(settings, timeStop);
        choose("10分钟后");
        assertEquals(10, PlaySettings.timeStopMinutes);
        // The row counts down.
        assertTrue(ScreenDriver.texts(settings).toString(), LiveScreens.waitFor(settings,
                () -> ScreenDriver.texts(settings).stream().anyMatch(text -> text.matches("9:[0-5][0-9]")), 15000));

        ScreenDriver.click(settings, timeStop);
        // Choosing the off row sets the minutes back to 0 before any time is passed.
        choose("未开启");
        assertEquals(0, PlaySettings.timeStopMinutes);
        passMinutes(10);
        // Nothing paused it (the album plays on from song to song).
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.STARTED, PlayScreens.player().getState());
        assertTrue(ScreenDriver.texts(settings).toString(), ScreenDriver.texts(settings).contains("未开启"));
    }

}
