/*
 * Runs LocalSongScanTask over files written to the external storage's Music folder. The test
 * registers a Robolectric shadow of MediaScannerConnection and a ContentProvider under
 * MediaStore's authority, and both answer from the static MEDIA map, so all the scan learns about
 * a file is what the test put there. audioFile writes a file and records its row, scan starts the
 * task and pumps the main looper until the listener reports completion, and localSongs reads the
 * kept songs back from the database. Before each test MEDIA is cleared and the provider is
 * registered again.
 */
package com.yy.ent.whistle.mobile.utils.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.songbook.MineFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The scan of the device walks the storage for mp3 files, asks the media scanner about each new
 * one, reads its title, artist, album and length from MediaStore, and keeps those longer than the
 * filter as local songs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = LocalSongScanTaskTest.MediaScanner.class)
public class LocalSongScanTaskTest {

    /** What MediaStore knows of each audio file: path -> {id, title, artist, album, length in ms}. */
    public static final Map<String, Object[]> MEDIA = new LinkedHashMap<String, Object[]>();

    /** The device's media scanner: it files each path it is given under its MediaStore id. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * For each path the callback gets a content URI ending in the row's id, or a null URI when
         * MEDIA has no row for the path; for walk.mp3 with id 7 this gives EXTERNAL_CONTENT_URI/7.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                // Without a callback nothing is reported, and each path is skipped.
                if (callback == null) {
                    continue;
                }
                Object[] row = MEDIA.get(path);
                callback.onScanCompleted(path, row == null ? null
                        : Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(row[0])));
            }
        }
    }

    /** The MediaStore of the device, answering for the audio rows of MEDIA. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Matches rows only by the URI's last path segment against the row id; selection,
         * arguments and order are ignored.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map.Entry<String, Object[]> entry : MEDIA.entrySet()) {
                Object[] row = entry.getValue();
                // The id is compared as a string, so a row with id 7 answers a URI ending in "7".
                if (uri.getLastPathSegment().equals(String.valueOf(row[0]))) {
                    Map<String, Object> values = new LinkedHashMap<String, Object>();
                    values.put(MediaStore.Audio.Media._ID, row[0]);
                    values.put(MediaStore.Audio.Media.TITLE, row[1]);
                    values.put(MediaStore.Audio.Media.ARTIST, row[2]);
                    values.put(MediaStore.Audio.Media.ALBUM, row[3]);
                    values.put(MediaStore.Audio.Media.DURATION, row[4]);
                    values.put(MediaStore.Audio.Media.YEAR, "2015");
                    // DATA is the MEDIA key, the file's absolute path.
                    values.put(MediaStore.Audio.Media.DATA, entry.getKey());
                    // Values are laid out in the order of the requested projection, and a
                    // requested column not set above gets null.
                    Object[] columns = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        columns[i] = values.get(projection[i]);
                    }
                    cursor.addRow(columns);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Context context;

    @Before
    public void start() throws Exception {
        context = MineFixture.start();
        // MEDIA is static, so rows left by an earlier test would otherwise still answer this one.
        MEDIA.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * The file holds three bytes; the length the scan sees comes from MEDIA, not from the file.
     * The album is "Home" for every file written here.
     */
    private static String audioFile(String name, long id, String title, String artist, long millis) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[] {1, 2, 3});
        out.close();
        // Keyed by absolute path, the same form the returned path takes, so the shadow and
        // provider can find the row by it.
        MEDIA.put(file.getAbsolutePath(), new Object[] {id, title, artist, "Home", millis});
        return file.getAbsolutePath();
    }

    /** Runs a scan with the short-audio filter at minSeconds, as the scanner page starts it. */
    private static List<Integer> scan(Context context, int minSeconds) throws Exception {
        // found gathers the order number of each progress report, and done is set on completion;
        // arrays let the anonymous listener write to them.
        final List<Integer> found = new ArrayList<Integer>();
        final boolean[] done = {false};
        new LocalSongScanTask(context, minSeconds, new MediaScanListener() {
            @Override
            public void onScanProgress(int progress, String path, int orderNumber) {
                found.add(orderNumber);
            }

            @Override
            public void onScanComplete() {
                done[0] = true;
            }
        }, null).execute(context);
        // A 15-second deadline; the assertion fails the test if the scan has not reported
        // completion by then.
        long end = System.currentTimeMillis() + 15000;
        while (!done[0]) {
            assertTrue("scan did not finish", System.currentTimeMillis() < end);
            // Idling the main looper runs callbacks posted to it, the listener's completion report
            // among them.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Ten more idle rounds of about 20 ms each let work posted after completion run before the
        // test reads the database.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return found;
    }

    /** The local songs kept from this test's storage (the app's database outlives a test). */
    @SuppressWarnings("unchecked")
    private static List<LocalSongInfo> localSongs() {
        List<LocalSongInfo> songs = new ArrayList<LocalSongInfo>();
        // getAvailableLocalSongs returns a result whose data field is untyped, hence the cast to a
        // list of LocalSongInfo.
        for (LocalSongInfo song : (List<LocalSongInfo>) ((LocalSongManager) DbManager.getInstance(LocalSongManager.class))
                .getAvailableLocalSongs().data) {
            // Only songs under this test's storage root count, since the database outlives a test
            // and may hold songs from others.
            if (song.getLocalUri().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                songs.add(song);
            }
        }
        return songs;
    }

    @Test
    public void scanKeepsTheSongsOfTheDeviceWithWhatMediaStoreKnowsOfThem() throws Exception {
        String path = audioFile("walk.mp3", 7, "Morning Walk", "Lin Qing", 185000);

        List<Integer> progress = scan(context, 0);

        // One file scanned, so the last reported order number is 1.
        assertEquals(Integer.valueOf(1), progress.get(progress.size() - 1));
        List<LocalSongInfo> songs = localSongs();
        assertEquals(1, songs.size());
        LocalSongInfo song = songs.get(0);
        assertEquals("Morning Walk", song.getSongName());
        assertEquals("[Lin Qing]", song.getArtistNames().toString());
        assertEquals("Home", song.getAlbumName());
        // 185000 ms in MEDIA is stored as 185 seconds.
        assertEquals(185, song.getDuration());
        assertEquals(path, song.getLocalUri());
        assertTrue(song.getSongId().startsWith("third_"));
    }

    @Test
    public void audioNoLongerThanTheFilterIsLeftOut() throws Exception {
        audioFile("walk.mp3", 7, "Morning Walk", "Lin Qing", 185000);
        // With the filter at 60 seconds the 60000 ms ring tone is not longer than the filter and
        // is dropped, while the 185000 ms walk is kept.
        audioFile("ring.mp3", 8, "Ring tone", "Phone", 60000);

        scan(context, 60);

        List<LocalSongInfo> songs = localSongs();
        assertEquals(1, songs.size());
        assertEquals("Morning Walk", songs.get(0).getSongName());
    }

    @Test
    public void aFileTheScannerCannotReadIsLeftOutAndTheScanEnds() throws Exception {
        audioFile("walk.mp3", 7, "Morning Walk", "Lin Qing", 185000);
        // The file stays on disk but loses its MEDIA row, so the scanner shadow reports a null URI
        // for it.
        MEDIA.remove(audioFile("broken.mp3", 9, "Broken", "Nobody", 185000));

        // scan only returns once completion is reported, so this also checks that the unreadable
        // file does not stall the scan.
        scan(context, 0);

        List<LocalSongInfo> songs = localSongs();
        assertEquals(1, songs.size());
        assertEquals("Morning Walk", songs.get(0).getSongName());
    }
}
