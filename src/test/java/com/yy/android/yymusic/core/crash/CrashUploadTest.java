/*
 * Tests crash capture and upload end to end. No application class is configured here, so the app's
 * own Application starts and installs its crash reporters. The test crashes a worker thread twice
 * with the same message and checks that one crash is stored in CrashPrefs and nothing is uploaded
 * yet. It then runs both reporters' initialisation again as a new start would. Finally it polls
 * the stub server's stored rows until both reports appear and the stored crash is gone.
 */
package com.yy.android.yymusic.core.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.android.yymusic.framework.report.crash.CrashPrefs;
import com.yy.android.yymusic.framework.util.ChannelInfo;
import com.yy.sdk.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.StubServer;

/**
 * An uncaught crash is kept by both crash reporters that the app installs at its start, and the
 * next start uploads it: the crash report SDK's report to the report server, the app's own to the
 * api host. The same crash again within the hour is kept once.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashUploadTest {

    /**
     * Throws on a new thread so the uncaught exception goes to the installed crash handlers and
     * not to the test thread. join waits until the handlers have finished.
     */
    private static void crash(final String message) throws InterruptedException {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException(message);
            }
        });
        thread.start();
        thread.join();
    }

    /**
     * Counts stored entries whose keys start with "crash-"; other entries in the same preferences
     * are ignored.
     */
    private static int keptCrashes() {
        int kept = 0;
        for (String key : CrashPrefs.getInstance().getAll().keySet()) {
            kept += key.startsWith("crash-") ? 1 : 0;
        }
        return kept;
    }

    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Checks for up to 10 s, sleeping 50 ms between tries, and returns false if the condition
        // never holds.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // The app's uploader answers on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject sdkReport(String message) throws Exception {
        for (JsonObject row : MineFixture.storedRows("reports")) {
            // Matches only rows of type JAVA_CRASH whose description contains this run's message.
            if ("JAVA_CRASH".equals(row.get("type").getAsString()) && row.get("desc").getAsString().contains(message)) {
                return row;
            }
        }
        return null;
    }

    private static boolean appReport(String message) throws Exception {
        for (JsonObject row : MineFixture.storedRows("crashReports")) {
            if (row.get("stackTrace").getAsString().contains(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCrashIsKeptThenUploadedAtTheNextStart() throws Exception {
        StubServer.ensureRunning();
        Application app = RuntimeEnvironment.getApplication();
        // nanoTime makes the message unique, so reports stored by earlier runs on the same server
        // cannot match.
        final String message = "settings crash " + System.nanoTime();
        // Counts crashes kept before this run, since some may be left over; the assertions use the
        // change from this count.
        int before = keptCrashes();

        crash(message);
        crash(message);
        assertEquals("the same crash twice is kept once", before + 1, keptCrashes());
        // Neither report has reached the server yet, because uploads happen only at the next
        // start.
        assertTrue(sdkReport(message) == null && !appReport(message));

        // The next start: WhistleApp.onCreate sets up both reporters again.
        CrashReport.init(app, "YOUR_CRASH_REPORT_APP_ID", ChannelInfo.getChannelId(app));
        CrashReporter.getInstance().init(app);

        assertTrue(waitFor(() -> sdkReport(message) != null));
        assertTrue(waitFor(() -> appReport(message)));
        boolean stackSent = false;
        // The SDK report counts as carrying the stack only if one of its attached files has a name
        // ending in .log.
        for (JsonElement file : sdkReport(message).getAsJsonArray("files")) {
            stackSent |= file.getAsJsonObject().get("name").getAsString().endsWith(".log");
        }
        assertTrue(stackSent);
        // After both uploads the kept crash is deleted, so none remain in CrashPrefs.
        assertTrue(waitFor(() -> keptCrashes() == 0));
    }
}
