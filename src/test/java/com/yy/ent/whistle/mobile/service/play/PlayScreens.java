package com.yy.ent.whistle.mobile.service.play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.play.PlayDbCore;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import backend.StubServer;

/**
 * Drives playback in tests: the phone's network, the host's media player (Robolectric's, which
 * plays only the sources a test registers), the album screen a song is tapped on and the play
 * screen it opens.
 */
public final class PlayScreens {

    private PlayScreens() {
    }

    /**
     * A player test's rule: each test starts as the app's first start on Wi-Fi with the songs
     * playable (see playable), and its screens close after it.
     */
    public static TestRule firstStartPlaying(final long millis, final String... songIds) {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                firstStartOnWifi();
                playable(millis, songIds);
            }

            @Override
            protected void after() {
                LiveScreens.closeAll();
            }
        };
    }

    /** The URL the stub server hands out for the song's file. */
    public static String songUrl(String songId) {
        return "http://127.0.0.1:" + StubServer.PORT + "/music/" + songId + ".wav";
    }

    /**
     * Lets the host's media player play the songs' files from the stub server, each as long as the
     * milliseconds given (the stub's files are short tones); any other source fails to load.
     */
    public static void playable(long millis, String... songIds) {
        for (String songId : songIds) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songUrl(songId)),
                    new ShadowMediaPlayer.MediaInfo((int) millis, 0));
        }
    }

    /**
     * The app as on a first start on Wi-Fi: no play list is kept from before and the repeat mode is
     * the default one (the app's database and preferences outlive a test), so a screen's player bar
     * restores nothing and next plays the list's next song.
     */
    public static void firstStartOnWifi() throws Exception {
        onWifi();
        CommonPrefs.getInstance(RuntimeEnvironment.getApplication())
                .putInt(PlayService.MODE_PREF_KEY, PlayService.MODE_REPEAT_ALL);
        PlayDbCore db = DbManager.getInstance(PlayDbCore.class);
        Dao<PlayListInfo, ?> lists = db.getDao(PlayListInfo.class);
        lists.delete(lists.queryForAll());
    }

    /** The phone is on Wi-Fi (Robolectric's default network is a mobile one). */
    public static void onWifi() {
        network(ConnectivityManager.TYPE_WIFI);
    }

    /** The phone is on mobile data. */
    public static void onMobile() {
        network(ConnectivityManager.TYPE_MOBILE);
    }

    private static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The bound play service's media player, or null while no screen is bound to the service. */
    public static ShadowMediaPlayer player() {
        PlayService service = PlayerController.playService;
        if (service == null || service.mPlayer == null) {
            return null;
        }
        MediaPlayer player = service.mPlayer.mPlayer;
        return shadowOf(player);
    }

    /** Whether the service's player is playing the song's file. */
    public static boolean playing(String songId) {
        ShadowMediaPlayer player = player();
        return player != null && player.getState() == ShadowMediaPlayer.State.STARTED
                && DataSource.toDataSource(songUrl(songId)).equals(player.getDataSource());
    }

    /** Whether the service's player holds the song's file, paused. */
    public static boolean paused(String songId) {
        ShadowMediaPlayer player = player();
        return player != null && player.getState() == ShadowMediaPlayer.State.PAUSED
                && DataSource.toDataSource(songUrl(songId)).equals(player.getDataSource());
    }

    /** The album's screen (as the album links open it), its songs shown. */
    public static Activity album(String albumId, String shownSong) throws Exception {
        final Activity album = LiveScreens.open("com.yy.ent.whistle.mobile.ui.albums.AlbumSongGroupActivity",
                new Intent().putExtra("songGroupId", albumId));
        if (!LiveScreens.waitFor(album, () -> LiveScreens.count(album, shownSong) > 0, 30000)) {
            throw new AssertionError("the album does not show " + shownSong);
        }
        return album;
    }

    /**
     * Taps the song on the album's screen and opens the screen that the tap starts (the play
     * screen); the player then plays the song.
     */
    public static Activity tapSong(Activity album, String song) throws Exception {
        LiveScreens.clickRow(album, song);
        Intent started = shadowOf(album).getNextStartedActivity();
        if (started == null) {
            throw new AssertionError("tapping " + song + " opened no screen");
        }
        return LiveScreens.open(started.getComponent().getClassName(), started);
    }

    /** Taps "Neon River" (song 1008) on its album's screen: the play screen, the song playing. */
    public static Activity playNeonRiver() throws Exception {
        final Activity player = tapSong(album("202", "Neon River"), "Neon River");
        if (!LiveScreens.waitFor(player, () -> playing("1008"), 30000)) {
            throw new AssertionError("Neon River does not play");
        }
        return player;
    }

    /**
     * Delivers the service starts that the app asked for (a media button's, a notification
     * button's) to the running play service, as Android does.
     */
    public static void deliverServiceStarts() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (PlayService.class.getName().equals(intent.getComponent().getClassName())
                    && PlayerController.playService != null) {
                PlayerController.playService.onStartCommand(intent, 0, 1);
            }
        }
    }
}
