/*
 * Integration tests that run the discovery, daily-page, room-list and search services over real
 * HTTP against a local stub server. The server is started once per class. The API URLs are set
 * again from the DEV string resources before each test, which also undoes the URL one test points
 * at an unused port. The error tests check which CoreError code a server error, a missing endpoint
 * and an unreachable host each produce.
 */
package com.yy.android.yymusic.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.yymusic.api.result.search.SearchSongResult;
import com.yy.android.yymusic.api.vo.base.SearchSongVo;
import com.yy.android.yymusic.api.vo.musicgroup.DailyPageVo;
import com.yy.android.yymusic.api.vo.musicgroup.DiscoveryPageVo;
import com.yy.android.yymusic.api.vo.musicgroup.HotSongbookVo;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.channel.model.RoomListPage;
import com.yy.android.yymusic.core.discovery.daily.DailyPageServiceImpl;
import com.yy.android.yymusic.core.discovery.home.HomePageServiceImpl;
import com.yy.android.yymusic.core.listen.RoomPageClient;
import com.yy.android.yymusic.core.search.service.SearchServiceImpl;
import com.yy.ent.whistle.mobile.common.Env.UriSetting;
import com.yy.ent.whistle.mobile.common.UriInitializer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.StubServer;

/**
 * The services of the discovery page and of search, through HttpRequestManager to the stub server
 * at the URLs UriInitializer takes from the string resources; failures reach their CoreException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendServicesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the stub server once for the class; every test afterwards reaches it over the
        // loopback interface.
        StubServer.ensureRunning();
    }

    @Before
    public void initUris() {
        Context context = RuntimeEnvironment.getApplication();
        BasicConfig.INSTANCE.setAppContext(context);
        // Runs before each test, so the URLs that unreachableServerIsNetworkUnavailable changes
        // are set back before the next test.
        UriInitializer.initUris(UriSetting.DEV, context);
    }

    @Test
    public void searchFindsTheSongsOfTheWord() throws CoreException {
        List<String> names = new ArrayList<String>();
        // Searches page 1 for the word. Each hit is shown as its song name and artist list, so
        // order and content are compared in one string.
        for (SearchSongVo song : new SearchServiceImpl().searchSongs("MORNING", 1).getResult()) {
            names.add(song.getSongName() + "/" + song.getArtistNames());
        }
        // The expected songs and their order are those the stub server's seed data holds for this
        // word.
        assertEquals("[Morning Light/[Lin Qing], Morning Tide/[The Paper Boats], Morning Ferry/[Night Ferry]]",
                names.toString());
    }

    @Test
    public void discoveryPageDailyPagesAndRoomsComeFromTheSeed() throws CoreException {
        DiscoveryPageVo page = new HomePageServiceImpl().fetchHomePage();
        assertEquals(3, page.getBannerVos().size());
        HotSongbookVo hottest = page.getHotSbkList().get(0);
        assertEquals("After Midnight", hottest.getName());
        assertEquals(400, hottest.getType().intValue());
        assertEquals("20160520", page.getMdaily().getDate());

        Calendar may20 = Calendar.getInstance();
        may20.set(2016, Calendar.MAY, 20, 12, 0);
        // Asking for the daily page at midday on 20 May returns the page dated the day before, and
        // isMore says there are older pages still.
        DailyPageVo dayBefore = new DailyPageServiceImpl().fetchDailyPage(may20.getTimeInMillis());
        assertEquals("20160519", dayBefore.getDate());
        assertTrue(dayBefore.isMore());
        assertEquals("Roads at night", dayBefore.getPsbooks().get(0).getName());

        // Wraps the raw room page as page 1. The joined string checks name, room id, host id, host
        // name and online state of the first room in one assertion.
        RoomListPage rooms = new RoomListPage(new RoomPageClient().getRoomPage(), 1);
        RoomInfo first = rooms.get(0);
        assertEquals("Evening Folk Hour 9001 5004 Host Wen true", first.getRoomName() + " " + first.getRoomId() + " "
                + first.getHostId() + " " + first.getHostName() + " " + first.isOnline());
        assertEquals(false, rooms.get(2).isOnline());
    }

    @Test
    public void serverCodeOtherThanZeroIsACoreError() {
        try {
            // An empty keyword makes the server answer with a non-zero code, which the service
            // turns into INTERNAL_ERROR.
            new SearchServiceImpl().searchSongs("", 1);
            fail();
        } catch (CoreException e) {
            assertEquals(CoreError.INTERNAL_ERROR, e.getCode());
        }
    }

    @Test
    public void httpErrorStatusIsACoreError() {
        try {
            // The request goes straight through HttpRequestManager to a path the server does not
            // have. checkResponseThrowException maps the 404 status to HTTP_RESPONSE_NOT_FOUND.
            CoreErrorHandler.checkResponseThrowException(HttpRequestManager.getInstance()
                    .get(ApiUrls.API_URL + "/no/such/endpoint", null, null, SearchSongResult.class));
            fail();
        } catch (CoreException e) {
            assertEquals(CoreError.HTTP_RESPONSE_NOT_FOUND, e.getCode());
        }
    }

    @Test
    public void unreachableServerIsNetworkUnavailable() {
        // Only the API URL changes, to port 1 on loopback, where nothing listens. The connection
        // is refused, which should give NETWORK_UNAVAILABLE; the other URLs are passed back as
        // they are.
        ApiUrls.init("http://127.0.0.1:1/api", ApiUrls.WWW_URL, ApiUrls.MUSIC_URL, ApiUrls.IMAGE_URL, ApiUrls.FP_URL,
                ApiUrls.BASE_DOMAIN);
        try {
            new SearchServiceImpl().searchSongs("river", 1);
            fail();
        } catch (CoreException e) {
            assertEquals(CoreError.NETWORK_UNAVAILABLE, e.getCode());
        }
    }
}
