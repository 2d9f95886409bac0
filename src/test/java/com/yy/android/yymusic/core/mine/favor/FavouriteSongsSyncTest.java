/*
 * Tests the Mine tab's favourite sync against the stub server set up by MineFixture. The first
 * test signs in and likes two songs on the server. It then runs SyncFavorDataLoader and reads the
 * local favourites through FavoriteSongsLoader. Both loaders are called through loadInBackground
 * on the test thread, so each result is ready when the call returns. The second test runs the sync
 * without signing in.
 */
package com.yy.android.yymusic.core.mine.favor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.praise.PraiseSenderImpl;
import com.yy.android.yymusic.core.songbook.MineFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * My favourite songs are those I liked on the server: the Mine tab's sync brings them into the
 * local favourites that the favourites page lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavouriteSongsSyncTest {

    private Context context;

    @Before
    public void start() throws Exception {
        // MineFixture.start prepares the environment and returns the context that the loaders are
        // built with.
        context = MineFixture.start();
    }

    private List<SongStatus> favourites() {
        // Calls loadInBackground directly, so the list is read synchronously without a loader
        // manager.
        return new FavoriteSongsLoader(context).loadInBackground().getResult().getData();
    }

    @Test
    public void songsLikedOnTheServerAreListedAsFavouritesAfterTheSync() throws Exception {
        MineFixture.signIn();
        // Likes songs 1005 and 1011 on the server under the signed-in user's ticket. The sync
        // below has to bring in exactly these.
        assertTrue(new PraiseSenderImpl().sendPraise(LoginSDK.INSTANCE.getTicket(), Arrays.asList("1005", "1011"), 100));

        ResultHolder synced = (ResultHolder) new SyncFavorDataLoader(context).loadInBackground().getResult();
        assertTrue(synced.isSuccess());

        List<SongStatus> favourites = favourites();
        assertEquals(2, favourites.size());
        // Favourites are listed in the order the songs were liked.
        assertEquals("1005", favourites.get(0).getSong().getPlaySongId());
        assertEquals("1011", favourites.get(1).getSong().getPlaySongId());
        assertTrue(favourites.get(0).isFavored());
    }

    @Test
    public void syncWithoutSigningInAsksToLogInAndKeepsTheFavourites() throws Exception {
        // Counts the favourites before the sync, since a failed sync has to leave that count
        // unchanged.
        int before = favourites().size();

        ResultHolder synced = (ResultHolder) new SyncFavorDataLoader(context).loadInBackground().getResult();

        // Without a ticket, the sync returns a result carrying an error instead of a success.
        assertNotNull(synced.getError());
        assertEquals(before, favourites().size());
    }
}
