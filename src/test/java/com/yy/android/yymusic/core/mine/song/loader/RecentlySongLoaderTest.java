/*
 * Checks the recently played list that RecentlySongLoader builds. Each test starts by emptying the
 * recent-song table, then records plays with chosen timestamps through MineSongStore. It then runs
 * the loader on the test thread and compares its rows as "name DISKTYPE" strings. start must run
 * before any play is recorded, because rows left in the database would show up in the list. The
 * first test records plays out of time order, which shows that the timestamps, not the order of
 * the calls, decide the order of the rows.
 */
package com.yy.android.yymusic.core.mine.song.loader;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.MineSongStore;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbApi;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbImpl;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.songbook.MineFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The recently played list: the songs as the player recorded them, the latest first, each marked
 * as on the device when a local song of that id is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentlySongLoaderTest {

    /**
     * Set in start from the fixture's application context and handed to every loader the test
     * builds.
     */
    private Context context;

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        context = MineFixture.start();
        // The app's database outlives a test: what earlier tests played is forgotten first.
        RecentSongDbApi recent = (RecentSongDbApi) DbManager.getInstance(RecentSongDbImpl.class);
        // Ids are gathered from the query first and then deleted in a single call, instead of
        // deleting while walking the query's list; the cast at the loop is unchecked because data
        // is untyped here.
        List<String> played = new ArrayList<String>();
        for (RecentlySongInfo song : (List<RecentlySongInfo>) recent.getRecentSongs().data) {
            played.add(song.getSongId());
        }
        recent.deleteRecentSongs(played);
    }

    /**
     * Goes through a SongVo holding only an id and a name, so album, artists and media URL stay
     * unset on the song.
     */
    private static SongBaseInfo song(String id, String name) {
        SongVo vo = new SongVo();
        vo.setSongId(id);
        vo.setSongName(name);
        return new SongBaseInfo(vo);
    }

    /**
     * Records one play at time at; calling it again with the same id is how the second test
     * replays a song.
     */
    private static void played(String id, String name, long at) {
        RecentlySongInfo recent = new RecentlySongInfo(song(id, name));
        recent.setLastUpdateTime(at);
        ((MineSongStore) DbManager.getInstance(MineSongStore.class)).addRecentSong(recent);
    }

    /**
     * loadInBackground runs synchronously here, and each SongStatus is flattened to its song name
     * and disk type so a whole list can be checked against one string.
     */
    private List<String> listed() {
        List<String> rows = new ArrayList<String>();
        for (SongStatus status : new RecentlySongLoader(context).loadInBackground().getResult().getData()) {
            rows.add(status.getSong().getName() + " " + status.getDiskType());
        }
        return rows;
    }

    @Test
    public void playedSongsAreListedLatestFirstWithThoseOnTheDeviceMarked() throws Exception {
        LocalSongInfo onDevice = new LocalSongInfo();
        onDevice.setSongId("1002");
        onDevice.setSongName("Evening Bell");
        onDevice.setLocalUri("/sdcard/Music/bell.mp3");
        ((MineSongStore) DbManager.getInstance(MineSongStore.class)).addLocalSongs(Collections.singletonList(onDevice));
        played("1001", "Morning Light", 1000L);
        played("1002", "Evening Bell", 3000L);
        played("1003", "Harbor Lights", 2000L);
        // Runs any work queued on the main looper before the list is read.
        ShadowLooper.idleMainLooper();

        // Worked case: times 3000, 2000 and 1000 give Evening Bell, Harbor Lights and Morning
        // Light in that order, and 1002 is the one id with a local song, so it is DOWNLOADED.
        assertEquals("[Evening Bell DOWNLOADED, Harbor Lights NO_EXIST, Morning Light NO_EXIST]", listed().toString());
    }

    @Test
    public void playingASongAgainMovesItToTheTopWithoutAddingARow() throws Exception {
        played("1001", "Morning Light", 1000L);
        played("1003", "Harbor Lights", 2000L);
        // The replay at 5000 outranks Harbor Lights at 2000, yet the list still has two rows
        // rather than three.
        played("1001", "Morning Light", 5000L);

        assertEquals("[Morning Light NO_EXIST, Harbor Lights NO_EXIST]", listed().toString());
    }
}
