/*
 * Starts the manifest's application under Robolectric with the stub backend already running and
 * checks what its startup leaves behind. This covers the registered cores, the database threads,
 * the crash handler, the SDK endpoints and seeded data fetched through the cores. Answers that
 * come on the main thread are awaited by sleeping and idling the main looper in turns, at most 100
 * rounds of 50 ms. The second test registers a SongClient on EventBus to catch the asynchronous
 * answer to a request for an unknown song.
 */
package com.yy.ent.whistle.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yy.android.bass.commentsdk.core.UriProvider;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loginsdk.manager.LoginUriProvider;
import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.api.vo.musicgroup.DiscoveryPageVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.album.AlbumInfoService;
import com.yy.android.yymusic.core.auth.AuthService;
import com.yy.android.yymusic.core.auth.profile.ProfileApi;
import com.yy.android.yymusic.core.base.AlbumCore;
import com.yy.android.yymusic.core.base.SongCore;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.ChannelSignalApi;
import com.yy.android.yymusic.core.channel.MyRoomCore;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCache;
import com.yy.android.yymusic.core.channel.user.UserDetailsService;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.discovery.daily.DailyPageProvider;
import com.yy.android.yymusic.core.discovery.daily.DailyPageService;
import com.yy.android.yymusic.core.discovery.home.HomePageProvider;
import com.yy.android.yymusic.core.discovery.home.HomePageService;
import com.yy.android.yymusic.core.feedback.FeedbackApi;
import com.yy.android.yymusic.core.listen.RoomPageService;
import com.yy.android.yymusic.core.listen.SongbookService;
import com.yy.android.yymusic.core.mine.account.AccountPreferences;
import com.yy.android.yymusic.core.mine.news.api.NewsApiCore;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.android.yymusic.core.musicgroup.group.remote.GroupRemote;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi;
import com.yy.android.yymusic.core.musicgroup.topic.TopicClient2;
import com.yy.android.yymusic.core.musicgroup.topic.service.TopicService;
import com.yy.android.yymusic.core.mv.MvApiCore;
import com.yy.android.yymusic.core.play.PlayCore;
import com.yy.android.yymusic.core.praise.PraiseSender;
import com.yy.android.yymusic.core.praise.ThumbUpService;
import com.yy.android.yymusic.core.praise.db.favor.FavorSongDbCore;
import com.yy.android.yymusic.core.praise.manager.PraiseDbManager;
import com.yy.android.yymusic.core.search.service.SearchService;
import com.yy.android.yymusic.core.settings.SettingsListener;
import com.yy.android.yymusic.core.singer.SingerService;
import com.yy.android.yymusic.core.songbook.SongbookApi;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.statistics.EventApi;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.CoreDispatcher;
import com.yy.android.yymusic.framework.report.crash.CrashHandler;
import com.yy.ent.whistle.api.result.base.SongResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubServer;

/**
 * The manifest's application started as Android starts it: WhistleApp.onCreate registers every
 * core, opens the databases, installs the crash handler, points the comment and login SDKs at the
 * stub server and reaches it through the cores it registered.
 */
@RunWith(RobolectricTestRunner.class)
public class WhistleAppTest {

    /**
     * Runs before the application of the first test is created, so its onCreate finds the server
     * up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @Test
    public void onCreateRegistersTheCoresOpensTheDatabasesAndGetsLiveData() throws Exception {
        // No Config overrides the application here, so this shows the runner used the manifest's
        // class.
        assertEquals("com.yy.ent.whistle.mobile.WhistleApp",
                RuntimeEnvironment.getApplication().getClass().getName());
        for (Class<?> core : new Class<?>[] {SingerService.class, AlbumCore.class, AlbumInfoService.class,
                PlayCore.class, SongCore.class, AuthService.class, SettingsListener.class, EventApi.class,
                StatisticsApi.class, FeedbackApi.class, MvApiCore.class, ThumbUpService.class,
                FavorSongDbCore.class, PraiseDbManager.class, ProfileApi.class, SongbookApi.class,
                SongBookApiCore.class, GroupManager.class, GroupRemote.class, TopicClient2.class,
                TopicService.class, PraiseSender.class, HomePageService.class, HomePageProvider.class,
                DailyPageService.class, DailyPageProvider.class, RecommendApi.class, SearchService.class,
                NewsApiCore.class, UserDetailsService.class, ChannelCore.class, CoreDispatcher.class,
                MyRoomCore.class, RoomPageService.class, SongbookService.class, ChannelSignalApi.class,
                LivingListCache.class}) {
            // isInstance is false for null too, so an unregistered core fails here with its simple
            // name as the message rather than with a NullPointerException.
            assertTrue(core.getSimpleName(), core.isInstance(CoreManager.getCore(core)));
        }
        // Fully qualified because the imported DbManager is the core.database one, used further
        // down for account preferences.
        assertNotNull(com.yy.android.bass.db.DbManager.coreDbThread);
        assertNotNull(com.yy.android.bass.db.DbManager.userDbThread);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // Both URIs must start with the loopback address and port that the stub server listens on.
        assertTrue(UriProvider.INSTANCE.sendCommentUri.startsWith("http://127.0.0.1:18080/"));
        assertTrue(LoginUriProvider.INSTANCE.getLoginUri().startsWith("http://127.0.0.1:18080/"));

        // A direct call that reaches the stub server; the expected names come from the stub's seed
        // data.
        DiscoveryPageVo page = CoreManager.getCore(HomePageProvider.class).fetchHomePage();
        assertEquals("After Midnight", page.getHotSbkList().get(0).getName());
        // The fetch returns a wrapper whose data field holds the SongResult.
        SongResult song = CoreManager.getCore(SongCore.class).fetchSong("1001").data;
        assertEquals("Morning Light", song.getData().getSongName());
        // Rooms that other tests opened stand in the list too; the seed's busiest room leads it.
        assertEquals(9001L, CoreManager.getCore(RoomPageService.class).getRoomPageByIndex(1).getRoom().get(0).getRid());

        // The guest id that UserManager.init asked for at start arrives on the main thread.
        AccountPreferences account = DbManager.getInstance(AccountPreferences.class);
        // A guest id of 0 means it has not arrived yet. Each round sleeps so the background
        // request can finish, then idles the looper so its posted answer is delivered, for about 5
        // s in all.
        for (int i = 0; i < 100 && account.getGuestId() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(account.getGuestId() > 0);
    }

    /** Receives the answer of SongCore.requestSong. */
    public static final class SongClient implements SongCore.SongGetClient {
        /**
         * Stays null until onGetSong runs, which is what the test's wait loop watches for.
         */
        String clientId;
        SongResult result;
        CoreError error;

        @Override
        public void onGetSong(String clientId, SongResult songResult, CoreError error) {
            // All three are kept so the test can check that the id matches, the result is empty
            // and the error code is right.
            this.clientId = clientId;
            this.result = songResult;
            this.error = error;
        }
    }

    @Test
    public void anUnknownSongReachesTheClientAsAnError() throws Exception {
        SongClient client = new SongClient();
        // Registered before the request, so an answer that comes back quickly still finds a
        // listener.
        EventBus.register(client);
        // The returned id is carried back in the answer, so comparing them shows the answer
        // belongs to this request.
        String clientId = CoreManager.getCore(SongCore.class).requestSong("999999");
        for (int i = 0; i < 100 && client.clientId == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(clientId, client.clientId);
        assertNull(client.result);
        // An id the stub server does not know must come back as this error code and not as a
        // result with empty data.
        assertEquals(CoreError.UNKNOWN_ERROR, client.error.code);
        EventBus.unregister(client);
    }
}
