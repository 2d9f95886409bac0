/*
 * Starts the app's launcher with the discovery fragment chosen, then waits up to ten seconds for
 * the stub server's events table to hold a PageView row labelled DiscoveryFragment. It then pauses
 * the activity and waits for a PageDuration row with the same label and a duration. The rows
 * arrive after the calls that cause them return, so both checks poll through ScreenDriver.waitFor
 * instead of reading the table once.
 */
package com.yy.android.yymusic.core.statistics;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.AppStarter;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pages that count their views report them to the event server: the discovery page, shown at
 * the start, reports its view, and leaving it reports how long it was shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PageEventsTest {

    /**
     * Looks for any row with the given event and label. Rows whose label is missing or JSON null
     * are skipped, and a duration is required only when withDuration is true.
     */
    private static boolean reported(String event, String label, boolean withDuration) throws Exception {
        for (JsonObject row : MineFixture.storedRows("events")) {
            if (event.equals(row.get("event").getAsString()) && row.has("label") && !row.get("label").isJsonNull()
                    && label.equals(row.get("label").getAsString())
                    && (!withDuration || row.has("duration") && !row.get("duration").isJsonNull())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theDiscoveryPageReportsItsViewAndItsDuration() throws Exception {
        // The fragment type is chosen before the launcher starts so the first screen shows it.
        ScreenDriver.type("com.yy.ent.whistle.mobile.ui.discovery.home.DiscoveryFragment");
        Activity main = AppStarter.startLauncher();
        assertTrue(ScreenDriver.waitFor(main, () -> reported("PageView", "DiscoveryFragment", false), 10000));

        // Pausing the activity is what the second wait expects to produce the duration row.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertTrue(ScreenDriver.waitFor(main, () -> reported("PageDuration", "DiscoveryFragment", true), 10000));
    }
}
