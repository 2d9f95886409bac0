/*
 * The tests fake the device's media. audioFile writes a small file under the external Music folder
 * and records its row in the shared MEDIA map, which the registered MediaStore provider and the
 * shadowed scanner serve. scanned then walks Mine → local music → start scan → complete, so each
 * test begins from a finished scan. MEDIA is static, so it is cleared both before and after every
 * test.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.provider.MediaStore;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;
import com.yy.ent.whistle.mobile.utils.media.LocalSongScanTaskTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Local music: the first visit opens the scanner, whose scan of the device lists the songs that
 * MediaStore knows, leaving out audio shorter than a minute; a listed song whose file is gone is
 * not played and the page says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocalSongScanTaskTest.MediaScanner.class)
public class LocalMusicScreenTest {

    @Before
    public void media() throws Exception {
        MineScreens.forgetEarlierScreens();
        LocalSongScanTaskTest.MEDIA.clear();
        // Registering the provider under MediaStore.AUTHORITY makes the app's MediaStore queries
        // reach the fake provider, which serves the MEDIA rows.
        Robolectric.setupContentProvider(LocalSongScanTaskTest.MediaProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
        LocalSongScanTaskTest.MEDIA.clear();
    }

    /**
     * The file holds only three bytes. The song's length comes from the millis value in its MEDIA
     * row, keyed by absolute path, next to the id, the title and two fixed strings.
     */
    private static File audioFile(String name, long id, String title, long millis) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        // The folder may not exist yet; FileOutputStream cannot create missing parent directories.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        LocalSongScanTaskTest.MEDIA.put(file.getAbsolutePath(), new Object[] {id, title, "Lin Qing", "Home", millis});
        return file;
    }

    /** Mine, then local music: the scanner opens on the first visit and its scan runs to the end. */
    private static Activity scanned() throws Exception {
        final Activity main = MineScreens.mine();
        ScreenDriver.click(main, "本地音乐");
        final String start = main.getString(R.string.btn_start_scan);
        final String complete = main.getString(R.string.btn_complete);
        // On the first visit the scanner page opens and shows its start button.
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, start));
        // The start tap is sent only once the scanner fragment reports isReady.
        assertTrue(MineScreens.waitFor(main, () -> MineScreens.page(main, MusicScannerFragment.class).isReady));
        ScreenDriver.click(main, start);
        // The complete button appears once the scan has run to its end.
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, complete));
        ScreenDriver.click(main, complete);
        return main;
    }

    @Test
    public void theScanListsTheSongsOfTheDeviceAndLeavesOutShortAudio() throws Exception {
        audioFile("walk.mp3", 7, "Morning Walk", 185000);
        // With the one-minute rule, 185000 ms (about three minutes) is listed and 30000 ms (half a
        // minute) is left out.
        audioFile("ring.mp3", 8, "Ring Tone", 30000);

        Activity main = scanned();

        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "Morning Walk"));
        assertFalse(ScreenDriver.texts(main).contains("Ring Tone"));
    }

    @Test
    public void aSongWhoseFileIsGoneIsNotPlayed() throws Exception {
        File file = audioFile("gone.mp3", 9, "Gone Away", 200000);
        final Activity main = scanned();
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "Gone Away"));
        // The file is deleted after the scan, so the row stays listed even though its file is
        // missing.
        file.delete();

        ScreenDriver.clickRow(main, "Gone Away");

        final String noSource = main.getString(R.string.notify_no_source_content);
        // The toast may appear after the tap, so the test waits until its text equals the
        // no-source string.
        assertTrue(MineScreens.waitFor(main, () -> noSource.equals(ShadowToast.getTextOfLatestToast())));
    }
}
