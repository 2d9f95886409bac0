/*
 * Checks that an uncaught exception on a thread is written as a crash report and still passed to
 * the handler that was installed earlier. The test installs its own recording default handler and
 * resets CrashReport's static handlerInstalled flag so that init installs its handler again. It
 * then crashes a new thread through CrashReportHelper.testCrash. Afterwards the report directory
 * must hold exactly one record, marked JAVA_CRASH, whose first listed file contains the stack, and
 * the recording handler must have received the throwable once. A finally block restores the JVM's
 * handler and the flag.
 */
package com.yy.sdk.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** An uncaught crash is kept as a report and still reaches the handler installed before. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportTest {

    @Test
    public void crashIsKeptAndHandedOn() throws Exception {
        // Saved so the finally block can put the process's handler back for later tests.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> handedOn = new ArrayList<Throwable>();
        // Installed before init, so it is the handler in place when CrashReport installs its own.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handedOn.add(e);
            }
        });
        // An earlier start in this JVM installed the handler once per process; this start installs it anew.
        Field installed = CrashReport.class.getDeclaredField("handlerInstalled");
        installed.setAccessible(true);
        boolean wasInstalled = installed.getBoolean(null);
        // With the flag false, init installs its handler even though an earlier start in this JVM
        // already did.
        installed.setBoolean(null, false);
        try {
            CrashReport.init(RuntimeEnvironment.getApplication(), "test-app", "test-channel");
            Thread crashing = new Thread(new Runnable() {
                @Override
                public void run() {
                    CrashReportHelper.testCrash();
                }
            });
            crashing.start();
            // The uncaught-exception handler runs on the crashing thread before it ends, so after
            // join the report has been written.
            crashing.join();

            File[] kept = new File(ReportUtils.getReportDir()).listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(ReportInfo.RECORD_SUFFIX);
                }
            });
            // Exactly one record is expected, so no other record files may be in the report
            // directory.
            assertEquals(1, kept.length);
            ReportInfo report = ReportInfo.load(kept[0]);
            assertTrue(report.nyyData.contains("JAVA_CRASH"));
            // The first attached file holds the stack trace, read as UTF-8.
            String stack = new String(Files.readAllBytes(new File(report.fileList.get(0)).toPath()), "UTF-8");
            assertTrue(stack.contains("CrashReportHelper.testCrash"));
            assertEquals(1, handedOn.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
            installed.setBoolean(null, wasInstalled);
        }
    }
}
