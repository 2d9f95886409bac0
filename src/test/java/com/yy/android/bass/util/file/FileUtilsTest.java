/*
 * Checks FileUtils' path helpers, where temp and cache files are placed, and recursive folder
 * copying with a ProgressListener. Before each test BasicConfig gets the application context,
 * which the temp and cache lookups use. Copies run inside a JUnit TemporaryFolder. The Sum
 * listener adds up the progress increments and can stop a copy by answering isCancelled after a
 * set number of calls.
 */
package com.yy.android.bass.util.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.yy.android.bass.util.config.BasicConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The file rules that moving the download folder, photo editing and the song scan rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes size zero bytes and creates any missing parent directories. Only lengths and byte
     * equality are checked, so the content doesn't matter.
     */
    private static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    /** Progress listener that sums the increments, as FileCopyTask and the scan task do. */
    private static final class Sum implements ProgressListener {
        float total;
        int calls;
        int cancelAfter = Integer.MAX_VALUE;

        @Override
        public void onProgress(String file, float progress) {
            // Progress is reported as increments, so a completed copy adds up to 100.
            total += progress;
            calls++;
        }

        @Override
        public boolean isCancelled() {
            // With cancelAfter at 1, the first progress call already makes the copy cancelled. The
            // default of Integer.MAX_VALUE never cancels.
            return calls >= cancelAfter;
        }
    }

    @Test
    public void namesAndExtensions() {
        // Only the last dot counts, and the dot is included. A name that only starts with a dot,
        // or has no dot at all, gives "".
        assertEquals(".mp3", FileUtils.getExtension("/sdcard/music/a.b.mp3"));
        assertEquals("", FileUtils.getExtension("/sdcard/.hidden"));
        assertEquals("", FileUtils.getExtension("/sdcard/music/noext"));
        assertEquals("a.b.mp3", FileUtils.getFileName("/sdcard/music/a.b.mp3"));
        assertEquals("/sdcard/music", FileUtils.getParentPath("/sdcard/music/a.mp3"));
        // Appends the app's download subdirectory to the given root, ending with a slash.
        assertEquals("/sd/fenbenor/download/", FileUtils.getDownloadDir("/sd", true));
        // The same path always gives the same cache file name, keeping the extension.
        assertEquals(FileUtils.toFileName("/a/b.jpg"), FileUtils.toFileName("/a/b.jpg"));
        assertTrue(FileUtils.toFileName("/a/b.jpg").endsWith(".jpg"));
    }

    @Test
    public void tempFilesLiveInTheTempDirectory() {
        // The temp directory exists once a temp file is asked for, and files in the cache
        // directory don't count as temp.
        File temp = FileUtils.getTempFile("picture_taker_temp.jpg");
        assertTrue(temp.getParentFile().isDirectory());
        assertTrue(FileUtils.isTempFile(temp.getPath()));
        assertFalse(FileUtils.isTempFile(FileUtils.getCacheFile("x.jpg").getPath()));
    }

    @Test
    public void copiesFolderWithProgressSummingTo100() throws Exception {
        File src = folder.newFolder("old");
        write(new File(src, "a.mp3"), 3000);
        // Two files, 3000 and 1000 bytes, one of them in a subfolder. Whatever way the increments
        // split between them, they must add up to 100 within 0.01.
        write(new File(src, "sub/b.mp3"), 1000);
        File dst = new File(folder.getRoot(), "new");

        Sum sum = new Sum();
        // The destination doesn't exist yet. The copy creates it along with the sub directory.
        FileUtils.copyFile(src.getPath(), dst.getPath(), sum);

        assertEquals(100f, sum.total, 0.01f);
        assertEquals(3000, new File(dst, "a.mp3").length());
        assertArrayEquals(Files.readAllBytes(new File(src, "sub/b.mp3").toPath()),
                Files.readAllBytes(new File(dst, "sub/b.mp3").toPath()));

        // delete removes the folder with its contents and reports true.
        assertTrue(FileUtils.delete(dst.getPath()));
        assertFalse(dst.exists());
    }

    @Test
    public void cancelledCopyStopsAndMissingSourceFails() throws Exception {
        File src = folder.newFolder("big");
        write(new File(src, "a.mp3"), 64 * 1024);
        Sum sum = new Sum();
        // One 65536-byte file, cancelled after the first progress call, so the total stays under
        // 100.
        sum.cancelAfter = 1;
        FileUtils.copyFile(src.getPath(), new File(folder.getRoot(), "to").getPath(), sum);
        assertTrue(sum.total < 100f);

        try {
            // The three-argument form throws CustomFileException when the source is missing.
            FileUtils.copyFile(new File(folder.getRoot(), "none").getPath(), "/x", null);
            fail("a missing source must fail");
        } catch (CustomFileException expected) {
            // FileCopyTask reports it as error 3000
        }
        // The two-argument form reports a missing source by returning false instead of throwing.
        assertFalse(FileUtils.copyFile(new File(folder.getRoot(), "none.jpg").getPath(),
                new File(folder.getRoot(), "copy.jpg").getPath()));
    }
}
