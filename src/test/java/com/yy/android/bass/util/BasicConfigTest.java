/*
 * Checks what BasicConfig is given at app start, namely the main-process check, the app context
 * and the log and cache directories. It also checks the debounce timing of ActionRunner on
 * Robolectric's paused main looper, where idleFor advances the clock and runs what has come due.
 */
package com.yy.android.bass.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.yy.android.bass.util.config.BasicConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** What WhistleApp's start relies on, and the click guard of the thumb button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasicConfigTest {

    @Test
    public void startRunsInTheMainProcessWithItsDirectories() {
        Application app = RuntimeEnvironment.getApplication();
        // The Robolectric application counts as running in the main process.
        assertTrue(ProcessUtil.isMainProcess(app));

        BasicConfig.INSTANCE.setAppContext(app);
        // Relative names: the log directory is set before the cache directory yet ends up inside
        // it, and is created on disk.
        BasicConfig.INSTANCE.setLogDir("fenbenor" + File.separator + "logs");
        BasicConfig.INSTANCE.setCacheDir("fenbenor");
        assertEquals(app, BasicConfig.INSTANCE.getAppContext());
        assertTrue(BasicConfig.INSTANCE.getLogDir().isDirectory());
        assertTrue(BasicConfig.INSTANCE.getLogDir().getPath().endsWith("fenbenor" + File.separator + "logs"));
        assertEquals(BasicConfig.INSTANCE.getCacheDir(), BasicConfig.INSTANCE.getLogDir().getParentFile());
    }

    @Test
    public void actionRunnerRunsOnceAfterClicksStop() {
        final int[] runs = new int[1];
        ActionRunner runner = new ActionRunner(new ActionCallback() {
            @Override
            public void onAction() {
                runs[0]++;
            }
        });
        runner.run();
        // Timeline: the first run at 0 ms, two more at 300 ms, then nothing fires by 799 ms and
        // one action fires at 800 ms. Each run restarts a 500 ms wait, so the earlier runs never
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        runner.run();
        runner.run();
        shadowOf(Looper.getMainLooper()).idleFor(499, TimeUnit.MILLISECONDS);
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);
    }
}
