/*
 * Tests that Logger2 formats each message, tags it after the calling object or class, and sends it
 * to logcat at the matching priority. The first test reads those entries back through
 * Robolectric's ShadowLog. The second test checks that lines reach a file only between init and
 * unInit. An @After hook calls unInit after each test, so no test leaves an open log file for the
 * next.
 */
package com.yy.android.bass.util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Logger2 formats its message with the arguments and tags it after the object that logs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Logger2Test {

    /**
     * Gives the file test a fresh directory of its own, so logs.txt is never left over from
     * another run.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void closeFile() {
        // Closes the log file even when a test fails before its own unInit, so the next test
        // starts with file logging off.
        Logger2.unInit();
    }

    /**
     * Returns the newest entry for the tag, which is the one the preceding call just wrote; it
     * assumes at least one entry exists for that tag.
     */
    private static ShadowLog.LogItem last(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        return items.get(items.size() - 1);
    }

    @Test
    public void formatsArgumentsAndTagsByCaller() {
        // Passing this as the caller gives the tag "Logger2Test", the caller's simple class name.
        Logger2.info(this, "onTrimMemory level:%d, from %s", 40, "app");
        ShadowLog.LogItem item = last("Logger2Test");
        assertEquals(Log.INFO, item.type);
        assertEquals("onTrimMemory level:40, from app", item.msg);

        Logger2.debug(Logger2Test.class, "class tag");
        assertEquals("class tag", last("Logger2Test").msg);

        // Without arguments the text is kept as it is, '%' included.
        Logger2.warn("WhistleApp", "100% done");
        assertEquals(Log.WARN, last("WhistleApp").type);
        assertEquals("100% done", last("WhistleApp").msg);

        // A format that does not fit its arguments still logs the text and the arguments.
        Logger2.e(this, "resultCode=%d", "abc");
        assertEquals(Log.ERROR, last("Logger2Test").type);
        assertEquals("resultCode=%d [abc]", last("Logger2Test").msg);

        // A throwable given last is formatted and its stack trace follows the message.
        Logger2.error(this, "save %s failed", "a.jpg", new IllegalStateException("disk full"));
        String msg = last("Logger2Test").msg;
        assertTrue(msg, msg.startsWith("save a.jpg failed\njava.lang.IllegalStateException: disk full"));

        Logger2.error("CacheNotifier", new IllegalArgumentException("bad key"));
        assertTrue(last("CacheNotifier").msg.startsWith("java.lang.IllegalArgumentException: bad key\n"));
    }

    @Test
    public void writesLogFileBetweenInitAndUnInit() throws Exception {
        // The nested directory does not exist yet, so init has to create it before logs.txt can
        // appear there.
        File dir = new File(folder.getRoot(), "fenbenor/logs");
        Logger2.init(dir.getPath());
        // The doubled %% becomes one '%', so the file line ends in "50%".
        Logger2.i(this, "download %s: %d%%", "song.mp3", 50);
        // Flushes before unInit so the buffered line is on disk when the file is read. The call
        // after unInit should reach only logcat.
        Logger2.flush();
        Logger2.unInit();
        Logger2.i(this, "after unInit");

        String text = new String(Files.readAllBytes(new File(dir, "logs.txt").toPath()), StandardCharsets.UTF_8);
        // A file line holds the priority letter and tag, then a colon and the message, and ends
        // with a newline.
        assertTrue(text, text.contains(" I/Logger2Test: download song.mp3: 50%\n"));
        assertFalse(text.contains("after unInit"));
    }
}
