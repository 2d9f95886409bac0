/*
 * Opens the debug room and follows three of its entries, reading each entry's started intent back
 * from Robolectric rather than launching it. The crash report check counts stored reports with one
 * description before and after the report button is pressed. The environment check flips between
 * two server settings and restores the original in a finally block, so later tests see the setting
 * they started with.
 */
package com.yy.ent.whistle.mobile.ui.laboratory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.common.Env;
import com.yy.ent.whistle.mobile.common.Env.UriSetting;
import com.yy.ent.whistle.mobile.ui.settings.EnvSettingActivity;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The debug room: its crash report entry leads to the crash report test screen, whose report
 * button sends a report to the report server at once; the environment screen keeps the servers
 * chosen when it is left; the web entry with no address opens the bridge's test page.
 */
@RunWith(RobolectricTestRunner.class)
public class LaboratoryScreenTest {

    /**
     * Counts stored reports whose desc equals the text exactly; rows left by earlier runs are
     * included, which is why the test compares against a count taken first.
     */
    private static int reported(String desc) throws Exception {
        int count = 0;
        for (JsonObject row : MineFixture.storedRows("reports")) {
            count += desc.equals(row.get("desc").getAsString()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theCrashReportScreenSendsATestReport() throws Exception {
        Activity lab = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.laboratory.LaboratoryRoomActivity", null);
        ScreenDriver.find(lab, R.id.crashreport).performClick();
        Intent next = shadowOf(lab).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.settings.CrashreportTestActivity", next.getComponent().getClassName());

        final int before = reported("crash report test");
        // The recorded intent only names the screen, so the test opens it itself.
        final Activity test = ScreenDriver.open(next.getComponent().getClassName(), null);
        ScreenDriver.find(test, R.id.btn_crashreport).performClick();
        // Exactly one more matching report is expected, polled for up to 10000 ms.
        assertTrue(ScreenDriver.waitFor(test, () -> reported("crash report test") == before + 1, 10000));
    }

    @Test
    public void theEnvironmentChosenIsKeptWhenTheScreenIsLeft() throws Exception {
        Activity lab = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.laboratory.LaboratoryRoomActivity", null);
        ScreenDriver.find(lab, R.id.env_settings).performClick();
        Intent next = shadowOf(lab).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.settings.EnvSettingActivity", next.getComponent().getClassName());

        UriSetting before = Env.getUriSetting();
        // The other of the two: DEV when the current setting is TEST or anything else, TEST when
        // it is DEV.
        UriSetting chosen = before == UriSetting.DEV ? UriSetting.TEST : UriSetting.DEV;
        try {
            ActivityController<EnvSettingActivity> env = Robolectric.buildActivity(EnvSettingActivity.class, next).setup();
            ((RadioButton) env.get().findViewById(chosen == UriSetting.DEV ? R.id.dev : R.id.test)).setChecked(true);
            // only leaving the screen keeps the choice
            assertEquals(before, Env.getUriSetting());
            // Pausing the screen runs its onPause, where the choice is expected to be stored.
            env.pause();
            assertEquals(chosen, Env.getUriSetting());
        } finally {
            Env.setUriSetting(before);
        }
    }

    @Test
    public void anEmptyWebAddressOpensTheTestPage() throws Exception {
        Activity lab = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.laboratory.LaboratoryRoomActivity", null);
        ScreenDriver.find(lab, R.id.web_to_native).performClick();
        Intent web = shadowOf(lab).getNextStartedActivity();
        // No address is typed, so the web entry is expected to pass the test page's address under
        // yyweburl.
        assertEquals(lab.getString(R.string.web_test_url), web.getStringExtra("yyweburl"));
    }
}
