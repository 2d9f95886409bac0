/*
 * Runs UpsertSongsTask against a real SQLite file through ORMLite. The helper's create and upgrade
 * hooks are empty, so the tables are created with TableUtils before the DAO is built. The task is
 * called directly on the test thread. It first saves song 1 into books -1 and 55, then saves it
 * again into -1 under a new name. The queries then show that one row is kept for each song and
 * song book pair.
 */
package com.yy.android.yymusic.core.mine.songbook.db.ops;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yy.android.yymusic.core.business.data.model.DataDeadline;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupEntity;
import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.android.yymusic.core.play.LastPlaySong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Saving a song into a song book twice keeps one row per book, refreshed by the second save. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongBookSongsTableTest {

    /**
     * Only an id and a name are set.
     */
    private static SongBaseInfo song(String id, String name) {
        SongBaseInfo song = new SongBaseInfo();
        song.setSongId(id);
        song.setSongName(name);
        return song;
    }

    @Test
    public void songIsUpsertedPerSongBook() throws Exception {
        // The hooks are left empty because the schema comes from the annotated model classes
        // created below.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "books.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        ConnectionSource source = new AndroidConnectionSource(helper);
        for (Class<?> table : Arrays.<Class<?>>asList(SongBookSongsInfo.class, MvInfo.class,
                GroupEntity.class, LastPlaySong.class, DataDeadline.class)) {
            TableUtils.createTable(source, table);
        }
        Dao<SongBookSongsInfo, ?> dao = DaoManager.createDao(source, SongBookSongsInfo.class);

        // call() runs the task synchronously; the first argument is passed as null.
        new UpsertSongsTask(null, Arrays.asList(new SongBookSongsInfo(song("1", "Old"), "-1"),
                new SongBookSongsInfo(song("1", "Old"), "55")), dao).call();
        new UpsertSongsTask(null, Arrays.asList(new SongBookSongsInfo(song("1", "New"), "-1")), dao).call();

        // The filter uses the column name song_book_id as stored in the table.
        List<SongBookSongsInfo> favourites = dao.queryBuilder().where().eq("song_book_id", "-1").query();
        assertEquals(1, favourites.size());
        assertEquals("New", favourites.get(0).getSongName());
        // Worked count: the first call writes (1, -1) and (1, 55), and the second call updates (1,
        // -1) in place, so two rows remain and the -1 row reads "New".
        assertEquals(2, dao.queryForAll().size());
        // Closing the source releases the database file so the next test can open it.
        source.close();
    }
}
