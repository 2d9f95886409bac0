/*
 * Tests the static query helpers of LocalSongManager, DownloadSongManager and RecentSongDbImpl
 * against ORMLite tables in a Robolectric SQLite database. Before each test the tables for local,
 * download and recent songs are created through TableUtils. The helper itself creates nothing, and
 * the connection source is closed after each test. Each test inserts rows through DAOs and checks
 * the order, filtering and counts the helpers return.
 */
package com.yy.android.yymusic.core.mine.song.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The song tables answer the queries the song stores run on them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongTablesTest {

    private ConnectionSource source;

    @Before
    public void openDatabase() throws Exception {
        // onCreate and onUpgrade are empty because the tables are created below from the ORMLite
        // entity classes.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "songs.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // All DAOs in a test share this connection source, so they see one database.
        source = new AndroidConnectionSource(helper);
        TableUtils.createTable(source, LocalSongInfo.class);
        TableUtils.createTable(source, DownloadSongInfo.class);
        TableUtils.createTable(source, RecentlySongInfo.class);
    }

    @After
    public void closeDatabase() throws Exception {
        source.close();
    }

    /**
     * Fills in the id, the name "Song <id>" and the single artist "Ann". It returns the same
     * object, so the call can be nested inside create or a constructor.
     */
    private static <T extends SongBaseInfo> T named(T song, String id) {
        song.setSongId(id);
        song.setSongName("Song " + id);
        song.setArtistName(Arrays.asList("Ann"));
        return song;
    }

    @Test
    public void removedLocalSongStaysStoredButLeavesTheList() throws Exception {
        Dao<LocalSongInfo, String> local = DaoManager.createDao(source, LocalSongInfo.class);
        Dao<DownloadSongInfo, String> downloads = DaoManager.createDao(source, DownloadSongInfo.class);
        for (String id : new String[] {"1", "2", "3"}) {
            local.create(named(new LocalSongInfo(), id));
        }

        // Rows were inserted as 1, 2 and 3 and come back as 3, 2 and 1, newest first.
        List<LocalSongInfo> all = LocalSongManager.queryLocalSongs(local, false);
        assertEquals(Arrays.asList("3", "2", "1"),
                Arrays.asList(all.get(0).getSongId(), all.get(1).getSongId(), all.get(2).getSongId()));
        // The artist list survives being stored and read back as a list.
        assertEquals(Arrays.asList("Ann"), all.get(0).getArtistNames());

        // After removal the count drops to 2, yet a query with true still returns 3. The row is
        // kept and only left out of the normal list and the count.
        assertTrue(LocalSongManager.removeLocalSong(local, downloads, "2", false, null, false));
        assertEquals(Integer.valueOf(2), LocalSongManager.countLocalSongs(local));
        assertEquals(3, LocalSongManager.queryLocalSongs(local, true).size());
    }

    @Test
    public void finishedDownloadsAndRecentSongsComeNewestFirst() throws Exception {
        Dao<DownloadSongInfo, String> downloads = DaoManager.createDao(source, DownloadSongInfo.class);
        // Songs 5 and 7 are created with 0 and 0.0, song 6 with 2 and 40.0. The query returns only
        // the two with 0, newest first: 7, then 5.
        downloads.create(new DownloadSongInfo(named(new SongBaseInfo(), "5"), 0, 0.0F));
        downloads.create(new DownloadSongInfo(named(new SongBaseInfo(), "6"), 2, 40.0F));
        downloads.create(new DownloadSongInfo(named(new SongBaseInfo(), "7"), 0, 0.0F));

        List<DownloadSongInfo> done = DownloadSongManager.queryPendingDownloads(downloads);
        assertEquals(2, done.size());
        assertEquals("7", done.get(0).getSongId());
        assertEquals("5", done.get(1).getSongId());

        Dao<RecentlySongInfo, String> recent = DaoManager.createDao(source, RecentlySongInfo.class);
        RecentlySongInfo older = new RecentlySongInfo(named(new SongBaseInfo(), "8"));
        // Update times of 1000 and 2000 decide the order, so 9 comes before 8 in the query.
        older.setLastUpdateTime(1000L);
        RecentlySongInfo newer = new RecentlySongInfo(named(new SongBaseInfo(), "9"));
        newer.setLastUpdateTime(2000L);
        recent.create(older);
        recent.create(newer);

        List<RecentlySongInfo> played = RecentSongDbImpl.queryRecentSongs(recent);
        assertEquals("9", played.get(0).getSongId());
        assertEquals("8", played.get(1).getSongId());
        // Deleting the record for song 9 leaves only song 8, so the count is 1.
        RecentSongDbImpl.deleteRecentSongRecord(recent, "9", null, false);
        assertEquals(Integer.valueOf(1), RecentSongDbImpl.countRecentSongRecords(recent));
    }
}
