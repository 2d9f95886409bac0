package com.yy.android.yymusic.core.songbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.loader.PersonalSbkListSyncLoader;
import com.yy.android.yymusic.core.songbook.loader.SongBookCreateLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The sync of my song books after login: the lists of the server (made by me, followed by me)
 * replace the local ones the Mine tab shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalSongBooksSyncTest {

    /**
     * Set in start and passed to every loader.
     */
    private Context context;

    @Before
    public void start() throws Exception {
        context = MineFixture.start();
    }

    @SuppressWarnings("unchecked")
    private static List<String> kept(int section) {
        Object[] mine = (Object[]) ((SongbookDao) DbManager.getInstance(SongbookDaoImpl.class)).queryMySongbooks().data;
        List<String> names = new ArrayList<String>();
        for (SongBookInfo book : (List<SongBookInfo>) mine[section]) {
            names.add(book.getSongBookName());
        }
        return names;
    }

    @Test
    public void songBooksMadeAndFollowedOnTheServerBecomeTheLocalLists() throws Exception {
        MineFixture.signIn();
        SongBookInfo book = new SongBookInfo();
        book.setSongBookName("Kitchen radio");
        // Runs synchronously and creates the book on the stub server.
        new SongBookCreateLoader(context, book, false, true).loadInBackground();
        // Book 602 must exist in the server's songbooks table, since its name is read back from
        // there by that id at the end.
        CoreManager.getCore(SongBookApiCore.class).likePrivateSongBook("602");

        ((SongbookDao) DbManager.getInstance(SongbookDaoImpl.class)).replaceSongbooks(new ArrayList<SongBookInfo>());
        // The list was just emptied with replaceSongbooks, so the assertions after the sync can
        // pass only if the sync writes the lists again.
        assertTrue(kept(0).isEmpty());

        // The loader's data is the boolean outcome of the sync.
        assertTrue(new PersonalSbkListSyncLoader(context).loadInBackground().getResult().getData());

        assertEquals("[Kitchen radio]", kept(0).toString());
        assertEquals("[" + MineFixture.storedRow("songbooks", "602").get("name").getAsString() + "]", kept(1).toString());
    }

    @Test
    public void syncWithoutSigningInChangesNothing() throws Exception {
        // A snapshot is taken first, because earlier tests may have left books in the database.
        List<String> before = kept(0);

        assertFalse(new PersonalSbkListSyncLoader(context).loadInBackground().getResult().getData());

        assertEquals(before, kept(0));
    }
}
