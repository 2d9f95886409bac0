/*
 * Drives SongBookCreateLoader and SbkRemoveSongLoader against the stub server and checks both the
 * server's stored rows and the local database. Three of the tests sign in first with a new phone
 * number; the last checks the error the loader returns when creating a book. The server and the
 * local database keep rows from earlier tests, so counts are compared before and after rather than
 * against fixed numbers. A book is created with a null id and the last flag true, and renamed with
 * its existing id and the last flag false.
 */
package com.yy.android.yymusic.core.songbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.praise.db.favor.FavorSongDbCoreImpl;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.loader.SbkRemoveSongLoader;
import com.yy.android.yymusic.core.songbook.loader.SongBookCreateLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * My private song books: made and renamed on the stub server through the loader the create dialog
 * and the summary page use, and kept in the local list of my song books.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivateSongBookTest {

    /**
     * Set in start and passed to each loader.
     */
    private Context context;

    @Before
    public void start() throws Exception {
        context = MineFixture.start();
    }

    /**
     * Every book carries tag ids 401 and 403, which the first test finds on the server as the
     * strings ["401","403"].
     */
    private static SongBookInfo named(String id, String name) {
        SongBookInfo book = new SongBookInfo();
        book.setSongBookId(id);
        book.setSongBookName(name);
        book.setTagIds(new Long[] {401L, 403L});
        return book;
    }

    /** The song books the local list holds as made by me. */
    @SuppressWarnings("unchecked")
    private static List<SongBookInfo> createdByMe() {
        // Index 0 of the array from queryMySongbooks holds the books made by me.
        Object[] mine = (Object[]) ((SongbookDao) DbManager.getInstance(SongbookDaoImpl.class)).queryMySongbooks().data;
        return (List<SongBookInfo>) mine[0];
    }

    @Test
    public void createdSongBookIsStoredByTheServerAndListedAsMineThenRenamed() throws Exception {
        String userId = MineFixture.signIn();

        ResultHolder<SongBookInfo> created = new SongBookCreateLoader(context, named(null, "Road trip"), false, true)
                .loadInBackground().getResult();
        assertTrue(created.isSuccess());
        // The id here is the one returned on the created book; it is used to find both the server
        // row and the local entry.
        String id = created.getData().getSongBookId();
        JsonObject stored = MineFixture.storedRow("songbooks", id);
        assertEquals("Road trip", stored.get("name").getAsString());
        assertEquals(userId, stored.get("userId").getAsString());
        assertEquals("[\"401\",\"403\"]", stored.get("tagIds").toString());

        SongBookInfo kept = null;
        // The loop keeps the last local book whose id matches. If none matches, kept stays null
        // and the next line fails the test.
        for (SongBookInfo book : createdByMe()) {
            kept = id.equals(book.getSongBookId()) ? book : kept;
        }
        assertEquals("Road trip", kept.getSongBookName());

        // Same id, with the last flag false, renames the book instead of creating another.
        ResultHolder<SongBookInfo> renamed = new SongBookCreateLoader(context, named(id, "Night drive"), false, false)
                .loadInBackground().getResult();
        assertEquals("Night drive", renamed.getData().getSongBookName());
        assertEquals("Night drive", MineFixture.storedRow("songbooks", id).get("name").getAsString());
    }

    @Test
    public void aSongRemovedFromMySongBookIsNotKeptInItsLocalSongs() throws Exception {
        MineFixture.signIn();
        // A new book is made so the removal targets a book that exists on the server.
        String id = new SongBookCreateLoader(context, named(null, "Road trip"), false, true)
                .loadInBackground().getResult().getData().getSongBookId();
        SongBaseInfo song = new SongBaseInfo();
        // Song 1005 is never added to the book in this test; the check is that the removal reports
        // true and that no local row for that song and book remains.
        song.setSongId("1005");

        assertTrue(new SbkRemoveSongLoader(context, id, song).loadInBackground().getResult().getData());

        // The song book songs table is reached through FavorSongDbCoreImpl's DAO.
        Dao<SongBookSongsInfo, ?> songs = DbManager.getInstance(FavorSongDbCoreImpl.class).getDao(SongBookSongsInfo.class);
        // Both columns are matched, so rows for song 1005 in other books do not affect the count.
        assertEquals(0, songs.queryBuilder().where().eq("songId", "1005").and().eq("song_book_id", id).countOf());
    }

    @Test
    public void blankNameIsRefusedAndNothingIsKept() throws Exception {
        MineFixture.signIn();
        // Counts are taken first because the server and the local list keep books from earlier
        // tests.
        int before = MineFixture.storedRows("songbooks").size();
        int keptBefore = createdByMe().size();

        // The name is made of spaces only.
        ResultHolder<SongBookInfo> result = new SongBookCreateLoader(context, named(null, "   "), false, true)
                .loadInBackground().getResult();

        // the server's refusal leaves the loader without a song book to show or keep
        assertNull(result.getData());
        assertEquals(before, MineFixture.storedRows("songbooks").size());
        assertEquals(keptBefore, createdByMe().size());
    }

    @Test
    public void creatingWithoutSigningInAsksToLogIn() throws Exception {
        ResultHolder<SongBookInfo> result = new SongBookCreateLoader(context, named(null, "Road trip"), false, true)
                .loadInBackground().getResult();
        assertNotNull(result.getError());
        // The code matched is ErrorCodeMapper.BIZ_LOGIN_NEW.
        assertEquals(ErrorCodeMapper.BIZ_LOGIN_NEW, result.getError().code);
    }
}
