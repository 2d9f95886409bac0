package com.yy.ent.whistle.mobile.service.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.yy.android.yymusic.core.mine.song.loader.RecentlySongLoader;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowPlayInMobileException;
import com.yy.ent.whistle.mobile.exceptions.handler.ExceptionHandler;
import com.yy.ent.whistle.mobile.exceptions.handler.HandlerRegistry;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

/**
 * The play service as the app reaches it: a song tapped in an album plays the file the stub server
 * names, is recorded as recently played, and the main screen's mini bar follows it (its next and
 * play/pause buttons drive the service). On mobile data with streaming there not allowed, the tap
 * plays nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    private static List<String> recentlyPlayed() {
        List<String> names = new ArrayList<String>();
        for (SongStatus status : new RecentlySongLoader(RuntimeEnvironment.getApplication())
                .loadInBackground().getResult().getData()) {
            names.add(status.getSong().getName());
        }
        return names;
    }

    @Test
    public void aTappedSongPlaysAndTheMiniBarFollowsIt() throws Exception {
        PlayScreens.firstStartOnWifi();
        PlayScreens.playable(200000, "1006", "1007", "1008", "1009", "1010");
        final Activity main = LiveScreens.startMain();
        Activity album = PlayScreens.album("202", "Neon River");
        final Activity player = PlayScreens.tapSong(album, "Neon River");
        assertTrue(LiveScreens.waitFor(player, () -> PlayScreens.playing("1008"), 30000));
        assertTrue(LiveScreens.waitFor(player, () -> recentlyPlayed().contains("Neon River"), 30000));

        assertTrue(ScreenDriver.texts(main).toString(), LiveScreens.waitFor(main,
                () -> ScreenDriver.texts(main, R.id.bottombar_title).contains("Neon River"), 30000));
        assertEquals("[Mo Ran]", ScreenDriver.texts(main, R.id.bottombar_artists).toString());
        assertTrue(ScreenDriver.find(main, R.id.bottombar_play).isSelected());

        // The bar's next button plays the album's next song.
        ScreenDriver.find(main, R.id.bottombar_playnext).performClick();
        assertTrue(LiveScreens.waitFor(main, () -> PlayScreens.playing("1009")
                && ScreenDriver.texts(main, R.id.bottombar_title).contains("Rooftops"), 30000));

        // Its play button pauses, and plays on.
        ScreenDriver.find(main, R.id.bottombar_play).performClick();
        assertTrue(LiveScreens.waitFor(main, () -> PlayScreens.paused("1009")
                && !ScreenDriver.find(main, R.id.bottombar_play).isSelected(), 30000));
        ScreenDriver.find(main, R.id.bottombar_play).performClick();
        assertTrue(LiveScreens.waitFor(main, () -> PlayScreens.playing("1009")
                && ScreenDriver.find(main, R.id.bottombar_play).isSelected(), 30000));
    }

    @Test
    public void onMobileDataWithStreamingThereOffATappedSongPlaysNothing() throws Exception {
        PlayScreens.onMobile();
        PlayScreens.playable(200000, "1007");
        SettingsConfig.INSTANCE.putPlayNetXg(false);
        // The app asks at most once at a time; its handler outlives a test, so a question left
        // open by an earlier test's screen is forgotten here.
        ExceptionHandler handler = HandlerRegistry.getHandler(NotAllowPlayInMobileException.class);
        Field asking = handler.getClass().getDeclaredField("dialogShown");
        asking.setAccessible(true);
        asking.setBoolean(handler, false);
        Activity album = PlayScreens.album("202", "Last Bus Home");
        LiveScreens.clickRow(album, "Last Bus Home");
        // The app asks before streaming on mobile data, and opens no player.
        final String asked = album.getString(R.string.dialog_network_notice_text);
        assertTrue(LiveScreens.waitFor(album, () -> ShadowDialog.getLatestDialog() != null
                && ScreenDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(asked), 15000));
        assertNull(shadowOf(album).getNextStartedActivity());
        assertFalse(PlayScreens.playing("1007"));
        // Back leaves the question, and the app may ask again.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(asking.getBoolean(handler));

    }
}
