/*
 * Drives the Mine screen under Robolectric to check its recently played list. One test plays a
 * song from an album and then finds it on the recently played page. The other writes a device song
 * straight into the recent store, pointing at a file the test never creates, and checks that
 * tapping it raises the no-source toast instead of playing. Each test starts after MineScreens
 * forgets earlier screens and ends with LiveScreens closing the screens it opened.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.MineSongStore;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayScreens;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Recently played: a song played from an album is listed on the recent page of Mine; a recent
 * song of the device whose file is gone is not played and the page says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentlyMusicScreenTest {

    @org.junit.Before
    public void forgetEarlierScreens() throws Exception {
        MineScreens.forgetEarlierScreens();
    }

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    @Test
    public void aPlayedSongIsListedAmongTheRecentlyPlayed() throws Exception {
        PlayScreens.firstStartOnWifi();
        // Makes song "1008" playable on the stub side; the playing check below waits for this same
        // id.
        PlayScreens.playable(200000, "1008");
        // Mine is opened first and kept as main, so the recently played entry can be clicked on it
        // after the album screen has played the song.
        final Activity main = MineScreens.mine();
        Activity album = PlayScreens.album("202", "Neon River");
        Activity player = PlayScreens.tapSong(album, "Neon River");
        // Waits up to 10000 ms for song 1008 to be playing, so the list is only read once playback
        // has started.
        assertTrue(LiveScreens.waitFor(player, () -> PlayScreens.playing("1008"), 10000));

        ScreenDriver.click(main, "最近播放");
        // The message is the screen's visible texts, so a failure shows what the page listed
        // instead.
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "Neon River"));
    }

    @Test
    public void aRecentSongOfTheDeviceWhoseFileIsGoneIsNotPlayed() throws Exception {
        // The song has only an id, a name and a local path; the file at that path is not written
        // anywhere in the test.
        LocalSongInfo song = new LocalSongInfo();
        song.setSongId("third_lost_tape");
        song.setSongName("Lost Tape");
        song.setLocalUri("/sdcard/Music/lost-tape.mp3");
        final Activity main = MineScreens.mine();
        ((MineSongStore) DbManager.getInstance(MineSongStore.class)).addRecentSong(new RecentlySongInfo(song));

        // The stored song must show on the recently played page before it can be tapped.
        ScreenDriver.click(main, "最近播放");
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "Lost Tape"));
        ScreenDriver.clickRow(main, "Lost Tape");

        // The toast text is read from the app's resources, so the check follows whatever that
        // string holds.
        final String noSource = main.getString(R.string.notify_no_source_content);
        // Compares against the latest toast, so an earlier toast with other text does not satisfy
        // the wait.
        assertTrue(MineScreens.waitFor(main, () -> noSource.equals(ShadowToast.getTextOfLatestToast())));
    }
}
