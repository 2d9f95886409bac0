/*
 * Drives the settings screen's update check end to end against the running StubServer. In the
 * first test the server offers 1.1.0; the test confirms the offer dialog, then waits for an
 * ACTION_VIEW intent and checks it. The intent must carry a readable content URI to an apk that
 * contains version.txt, and the library must have recorded 1.1.0 as its target. In the second test
 * the appVersions record under "4001" is taken out of the server's store by reflection, so the
 * no-upgrade toast must appear and no dialog; the record goes back in a finally block. freshStart
 * runs before and after each test to clear the controller's static ready flag.
 */
package com.yy.ent.whistle.mobile.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.settings.SettingsScreenTest;
import com.yy.yyappupdate.AppUpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import backend.StubServer;

/**
 * Checking for an update from the settings screen: the stub update server offers the newer
 * version of its seed, confirming downloads the package and hands it to the installer; without a
 * newer version the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * Polls through ScreenDriver.waitFor for up to 10 seconds until the latest showing dialog's
     * confirm text starts with the given text, and returns that dialog, or null if time runs out.
     * The one-element array lets the lambda hand the dialog back, because a lambda may only
     * capture effectively final locals.
     */
    private static Dialog shownDialogWith(final Activity activity, final String text) throws Exception {
        final Dialog[] found = new Dialog[1];
        ScreenDriver.waitFor(activity, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the most recent dialog is looked at, so a matching dialog still open behind a
            // newer one is not found.
            if (dialog != null && dialog.isShowing()) {
                TextView content = (TextView) dialog.findViewById(R.id.common_confirm_text_content);
                if (content != null && content.getText().toString().startsWith(text)) {
                    found[0] = dialog;
                }
            }
            // Once set, found[0] stays set, so later polls keep returning true even if the dialog
            // has been dismissed meanwhile.
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    /**
     * Each test is a fresh start of the app: the update library, set up once per process, is set
     * up anew for this test's application (an earlier test may have set it up for its own).
     */
    @Before
    @After
    public void freshStart() throws Exception {
        // serviceReady is a private static field reached by reflection, so renaming it in
        // AppUpdateController breaks this test only at run time.
        Field ready = AppUpdateController.class.getDeclaredField("serviceReady");
        ready.setAccessible(true);
        // The service is uninitialised only if the flag says it was set up; clearing the flag then
        // makes the controller initialise it again for this test's application.
        if (ready.getBoolean(null)) {
            AppUpdateService.INSTANCE.unInit();
            ready.setBoolean(null, false);
        }
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        final Activity activity = SettingsScreenTest.open();
        SettingsScreenTest.row(activity, R.string.check_for_upgitem).performClick();

        // A prefix match, so the rest of the message after the version may vary.
        Dialog offer = shownDialogWith(activity, "发现新版本 1.1.0。");
        assertNotNull("no offer of 1.1.0", offer);
        assertTrue(ScreenDriver.texts(activity).contains(activity.getString(R.string.has_new_version)));

        // Confirming starts the download, and the installer intent only comes after it ends, hence
        // the wait below.
        offer.findViewById(R.id.common_confirm_txt_ok).performClick();
        final Intent[] install = new Intent[1];
        assertTrue(ScreenDriver.waitFor(activity, () -> {
            // Each getNextStartedActivity call consumes one started intent, so intents other than
            // ACTION_VIEW are dropped while polling.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next;
            }
            return install[0] != null;
        }, 10000));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // the installer, another app, gets a content URI it may read, not a file path (refused
        // from Android 7)
        Uri apk = install[0].getData();
        assertEquals("content", apk.getScheme());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(apk.toString(), apk.getLastPathSegment().endsWith("-1.1.0.apk"));
        // The apk is read through the content resolver by its URI, the way the installer would
        // open it.
        ZipInputStream zip = new ZipInputStream(activity.getContentResolver().openInputStream(apk));
        ZipEntry entry = zip.getNextEntry();
        // Stops at the version.txt entry, or at null once the archive has no more entries.
        while (entry != null && !"version.txt".equals(entry.getName())) {
            entry = zip.getNextEntry();
        }
        zip.close();
        assertNotNull(entry);
        // pref_target_ver in the yyappupdate preferences holds the version being installed.
        assertEquals("1.1.0", activity.getSharedPreferences("yyappupdate", 0).getString("pref_target_ver", null));
    }

    @Test
    public void withoutANewerVersionTheScreenSaysSo() throws Exception {
        // The store is held as Object and used only by reflection because its class comes from the
        // system class loader, so a cast to the test's own copy of the class would fail.
        Object store = store();
        Object newer = store.getClass().getMethod("find", String.class, String.class)
                .invoke(store, "appVersions", "4001");
        // With this record gone, the server has no newer version to offer.
        store.getClass().getMethod("remove", String.class, String.class).invoke(store, "appVersions", "4001");
        try {
            final Activity activity = SettingsScreenTest.open();
            SettingsScreenTest.row(activity, R.string.check_for_upgitem).performClick();
            final String none = activity.getString(R.string.no_upgrade);
            assertTrue(ScreenDriver.waitFor(activity, () -> none.equals(ShadowToast.getTextOfLatestToast()), 10000));
            Dialog latest = ShadowDialog.getLatestDialog();
            assertTrue(latest == null || !latest.isShowing());
            assertFalse(ScreenDriver.texts(activity).contains(activity.getString(R.string.has_new_version)));
        } finally {
            // Runs even when an assertion fails, because later tests in the same process use the
            // same store; add's parameter type is taken from the record's runtime class.
            store.getClass().getMethod("add", String.class, newer.getClass()).invoke(store, "appVersions", newer);
        }
    }

    /** The running stub server's store (it lives in the system class loader). */
    static Object store() throws Exception {
        StubServer.ensureRunning();
        // The class is loaded from the system class loader to reach the static field the server
        // actually runs with, not the copy the test's loader sees.
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.StubServer");
        Field running = server.getDeclaredField("running");
        running.setAccessible(true);
        return server.getMethod("store").invoke(running.get(null));
    }
}
