package com.yy.ent.whistle.mobile.service.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.DownloadSongManager;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.android.yymusic.core.utils.SongFileCache;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowDownloadInMobileException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The download service takes a song of the server, fetches its file from the stub server into the
 * chosen download directory and records it as downloaded; over mobile data it downloads only when
 * the settings allow it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadMusicServiceTest {

    private Context context;

    private final List<ServiceController<DownloadMusicService>> services = new ArrayList<ServiceController<DownloadMusicService>>();

    @Before
    public void start() throws Exception {
        context = MineFixture.start();
        forgetEarlierServices();
        // The screens of earlier tests are gone, but their receivers stay with the process's local
        // broadcast manager: this test's app gets a manager of its own.
        java.lang.reflect.Field manager = LocalBroadcastManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /**
     * The app runs one download service: those that earlier tests created and left (the app's
     * event registry outlives a test) stop hearing the app's events, so they start no downloads
     * of their own.
     */
    public static void forgetEarlierServices() throws Exception {
        java.lang.reflect.Field field = com.yy.android.bass.core.EventBus.class.getDeclaredField("clients");
        field.setAccessible(true);
        List<?> clients = (List<?>) field.get(null);
        synchronized (clients) {
            for (java.util.Iterator<?> it = clients.iterator(); it.hasNext(); ) {
                if (((java.lang.ref.WeakReference<?>) it.next()).get() instanceof DownloadMusicService) {
                    it.remove();
                }
            }
        }
    }

    /** The service stops hearing the app's events, as when the system destroys it. */
    @After
    public void destroyServices() {
        for (ServiceController<DownloadMusicService> service : services) {
            service.destroy();
        }
    }

    private DownloadMusicService service() {
        ServiceController<DownloadMusicService> service = Robolectric.buildService(DownloadMusicService.class).create();
        services.add(service);
        return service.get();
    }

    private static int times(List<DownloadSongInfo> songs, String songId) {
        int times = 0;
        for (DownloadSongInfo song : songs) {
            times += songId.equals(song.getSongId()) ? 1 : 0;
        }
        return times;
    }

    private void connect(int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static SongBaseInfo song(String id, String name) {
        SongVo vo = new SongVo();
        vo.setSongId(id);
        vo.setSongName(name);
        return new SongBaseInfo(vo);
    }

    /** Lets the service read its stored tasks, as it has long done when a user asks for a download. */
    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<DownloadSongInfo> downloaded() {
        Object data = ((DownloadSongManager) DbManager.getInstance(DownloadSongManager.class)).getRecentSongs().data;
        return data == null ? new ArrayList<DownloadSongInfo>() : (List<DownloadSongInfo>) data;
    }

    private static boolean isDownloaded(String songId) {
        for (DownloadSongInfo song : downloaded()) {
            if (songId.equals(song.getSongId()) && song.getDownloadStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void songIsFetchedIntoTheDownloadDirectoryAndRecordedAsDownloaded() throws Exception {
        connect(ConnectivityManager.TYPE_WIFI);
        final DownloadMusicService service = service();
        final File file = new File(SongFileCache.getSongCachePath("1002.mp3"));
        file.delete();
        settle();

        service.downloadSong(song("1002", "Evening Bell"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the service reloads its lists after each change of the table: wait until they hold it
                return file.exists() && isDownloaded("1002") && times(service.downloadedList, "1002") == 1
                        && service.downloadingQueue.isEmpty();
            }
        });

        assertTrue(file.length() > 0);
        assertTrue(file.getParent().endsWith("fenbenor/download"));
        // the index beside the file names the song for a later scan of the device
        assertTrue(SongFileCache.readCacheIndex(file.getPath()).contains("\"1002\""));
    }

    @Test
    public void twoSongsQueuedOneAfterTheOtherBothDownload() throws Exception {
        connect(ConnectivityManager.TYPE_WIFI);
        final DownloadMusicService service = service();
        settle();
        service.downloadSong(song("1004", "Old Bridge"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return isDownloaded("1004");
            }
        });
        settle();

        // a change of the song store has the service reread its tasks: the answer, read before the
        // second song is stored, comes after that song's details are asked for and before they come
        service.reloadDownloadSongs();
        Thread.sleep(100);
        service.downloadSong(song("1005", "Lantern"));
        Thread.sleep(300);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return isDownloaded("1005");
            }
        });
    }

    @Test
    public void mobileDataWithoutPermissionQueuesNothingAndSaysWhy() throws Exception {
        connect(ConnectivityManager.TYPE_MOBILE);
        SettingsConfig.INSTANCE.putDownloadNetXg(false);
        final List<Intent> forbidden = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                forbidden.add(intent);
            }
        }, new IntentFilter(DownloadMusicService.FORBID_DOWNLOAD_ACTION));
        DownloadMusicService service = service();
        settle();

        service.downloadSong(song("1003", "Harbor Lights"));
        ShadowLooper.idleMainLooper();

        assertEquals(1, forbidden.size());
        assertNotNull(forbidden.get(0).getSerializableExtra(DownloadMusicService.EXTRA_EXCEPTION));
        assertTrue(forbidden.get(0).getSerializableExtra(DownloadMusicService.EXTRA_EXCEPTION)
                instanceof NotAllowDownloadInMobileException);
        assertTrue(service.downloadingQueue.isEmpty());
    }
}
