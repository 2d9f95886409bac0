/*
 * Follows an MV link from the playing player into the MV screen, and checks its title, the video
 * source, the shown length and that the music pauses. A second test opens an unknown MV id
 * directly and checks for the failure toast. The server starts once for the class, and the
 * firstStartPlaying rule sets up a playing queue before each test.
 */
package com.yy.ent.whistle.mobile.ui.mv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayScreens;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import backend.StubServer;

/**
 * MVs: an MV link followed from the player opens the MV screen, which shows the MV's title, plays
 * its video from the stub server and pauses the music; an MV the server does not know shows that it
 * cannot be loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class MvScreenTest {

    private static final String MV_SCREEN = "com.yy.ent.whistle.mobile.ui.play.mv.MvActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @Rule
    public final TestRule firstStart = PlayScreens.firstStartPlaying(200000, "1006", "1007", "1008", "1009", "1010");

    @Test
    public void anMvLinkPlaysTheMvAndPausesTheMusic() throws Exception {
        final Activity player = PlayScreens.playNeonRiver();

        AppNavigator.handleUriString(player, "yymusic://nav/mv/3001", "FromBanner");
        // Idling the main looper lets work the navigator posted run, so the started intent is
        // recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertEquals(MV_SCREEN, opened.getComponent().getClassName());
        // The recorded intent is used to open a live activity, so the MV screen runs with exactly
        // the extras the navigator set.
        final Activity mv = LiveScreens.open(MV_SCREEN, opened);
        assertTrue(ScreenDriver.texts(mv).toString(), LiveScreens.waitFor(mv,
                () -> ScreenDriver.texts(mv, R.id.text_title).contains("Morning Light (live)"), 30000));
        ShadowVideoView video = shadowOf((VideoView) mv.findViewById(R.id.surface));
        // The video source must equal song 1001's URL on the stub server, and the view must be in
        // its started state.
        assertEquals(PlayScreens.songUrl("1001"), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // As the host's player gets the video ready: its length shows.
        video.setDuration(5000);
        // The prepared listener is called by hand with a 5000 ms duration, so the total-time label
        // must read 00:05.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("[00:05]", ScreenDriver.texts(mv, R.id.text_time_total).toString());

        // Music and video do not play at once.
        assertTrue(LiveScreens.waitFor(mv, () -> {
            // Queued service starts are delivered on each poll, so that the pause can reach the
            // play service before 1008's state is checked.
            PlayScreens.deliverServiceStarts();
            return PlayScreens.paused("1008");
        }, 15000));
    }

    @Test
    public void anMvTheServerDoesNotKnowCannotBeLoaded() throws Exception {
        final Activity mv = LiveScreens.open(MV_SCREEN, new Intent().putExtra("PARAMS_MV_ID", "3999"));
        final String failed = mv.getString(R.string.mv_load_failed);
        assertTrue(LiveScreens.waitFor(mv, () -> failed.equals(ShadowToast.getTextOfLatestToast()), 30000));
        // A null URI means the failed load never handed a video to the view.
        assertEquals(null, shadowOf((VideoView) mv.findViewById(R.id.surface)).getVideoURIString());
    }
}
