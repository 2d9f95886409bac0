package com.yy.ent.whistle.mobile.utils.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The deep-link router: the nav and web links of banners, pushes and pages (yymusic://nav/KIND/ID
 * and yymusic://web/url/ENCODED_ADDRESS) open the screens they name.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static final String UI = "com.yy.ent.whistle.mobile.ui.";

    /**
     * The link followed (AppNavigator.handleUriString) from a screen outside the main one; the
     * screen it starts, or null.
     */
    private static Intent follow(String link, String from) throws Exception {
        Activity host = ScreenDriver.open(UI + "BaseActivity", null);
        // on Wi-Fi: a song link plays without the mobile-data question
        ConnectivityManager manager = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ScreenDriver.type("com.yy.ent.whistle.mobile.utils.AppNavigator")
                .getMethod("handleUriString", Activity.class, String.class, String.class)
                .invoke(null, host, link, from);
        ShadowLooper.idleMainLooper();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void bannerLinksOpenTheScreensTheyName() throws Exception {
        Intent screen = follow("yymusic://nav/songbook/602", "FromBanner");
        assertEquals(UI + "songbook.SongBookGroupActivity", screen.getComponent().getClassName());
        assertEquals("602", screen.getStringExtra("songGroupId"));

        screen = follow("yymusic://nav/album/201", "FromBanner");
        assertEquals(UI + "albums.AlbumSongGroupActivity", screen.getComponent().getClassName());
        assertEquals("201", screen.getStringExtra("songGroupId"));

        screen = follow("yymusic://nav/artist/101", "FromBanner");
        assertEquals(UI + "singers.SingerSummaryActivity", screen.getComponent().getClassName());
        assertEquals("101", screen.getStringExtra("singerId"));

        screen = follow("yymusic://nav/song/1001", "FromBanner");
        assertEquals(UI + "play.PlayActivity", screen.getComponent().getClassName());
        assertEquals("1001", ((PlayListInfo) screen.getSerializableExtra("INTENT_KEY_PLAYLISTINFO")).getId());

        screen = follow("yymusic://nav/room/9001", "FromBanner");
        assertEquals(UI + "listen.channel.ChannelActivity", screen.getComponent().getClassName());
        assertEquals("9001", screen.getStringExtra("ROOM_ID_KEY"));
        // the banner click is counted under the room's label
        assertEquals("9001", reportedBannerId("Channel"));

        // the page's address is one path segment; the link's query goes with it
        String page = "http://127.0.0.1:18080/www/api.html";
        screen = follow("yymusic://web/url/" + Uri.encode(page) + "?from=banner", "FromBanner");
        assertEquals(UI + "webview.JsSupportWebAcitivity", screen.getComponent().getClassName());
        assertEquals(page + "?from=banner", screen.getStringExtra("yyweburl"));
        assertEquals(R.string.share_subject, screen.getIntExtra("WEBVIEW_SHARE_TITLE", 0));
    }

    /** The id of the last banner click of the label that reached the statistics host, or null. */
    private static String reportedBannerId(String label) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            String id = null;
            for (JsonObject row : MineFixture.storedRows("events")) {
                if ("BannerClickTo".equals(row.get("event").getAsString())
                        && new JsonPrimitive(label).equals(row.get("label"))) {
                    id = row.getAsJsonObject("params").get("id").getAsString();
                }
            }
            if (id != null) {
                return id;
            }
        }
        return null;
    }

    @Test
    public void linksThatNoRouteHandlesOpenNothing() throws Exception {
        assertNull(follow("yymusic://nav/unknown/1", "FromBanner"));
        // no id
        assertNull(follow("yymusic://nav/album", "FromBanner"));
        // the kind as the link's authority instead of under nav
        assertNull(follow("nav://album/201", "FromBanner"));
        // what a plain launch of the main screen carries as its action
        assertNull(follow(Intent.ACTION_MAIN, "FromMessage"));
        assertNull(follow(" ", "FromMessage"));
    }
}
