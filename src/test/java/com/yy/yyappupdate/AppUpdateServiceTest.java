package com.yy.yyappupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.yyappupdate.callback.DownloadCallback;
import com.yy.yyappupdate.callback.InstallCallback;
import com.yy.yyappupdate.callback.QueryCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import backend.StubServer;

/**
 * The update library's steps go in order: a download needs a query that found a version, an
 * install needs the downloaded package, and cancelling drops them; the first start of the installed
 * version reports the install to the update server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateServiceTest {

    /**
     * Polls every 50 ms for up to 10 seconds, idling the main looper before each check so
     * callbacks posted to it can run; returns false on timeout.
     */
    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachStepNeedsTheOneBefore() throws Exception {
        StubServer.ensureRunning();
        Application app = RuntimeEnvironment.getApplication();
        AppUpdateService.INSTANCE.init(config(app).build());

        final String[] found = new String[1];
        // true means the query was accepted; its answer arrives later through the callback.
        assertTrue(AppUpdateService.INSTANCE.appUpdateQuery(0, 0, new QueryCallback() {
            @Override
            public void onQueryResult(boolean hasUpdate, String targetVersion, String note) {
                found[0] = hasUpdate + " " + targetVersion;
            }

            @Override
            public void onQueryFailed(String error) {
                found[0] = "failed " + error;
            }
        }));
        // Called before the query's answer has arrived, so the download must be refused.
        assertFalse("a download before the answer", AppUpdateService.INSTANCE.downloadApk(null, null));
        assertTrue(waitFor(() -> found[0] != null));
        // found joins hasUpdate and the target version, so "true 1.1.0" means the server offered
        // 1.1.0.
        assertEquals("true 1.1.0", found[0]);
        // The version is known but nothing has been downloaded yet, so the install must be
        // refused.
        assertFalse("an install before the download", AppUpdateService.INSTANCE.installApk(null));

        final String[] apk = new String[1];
        assertTrue(AppUpdateService.INSTANCE.downloadApk(new DownloadCallback() {
            @Override
            public void onDownloadProgress(long downloaded, long total) {
            }

            @Override
            public void onDownloadSuccess(String apkPath) {
                apk[0] = apkPath;
            }

            @Override
            public void onDownloadFailed(String error) {
                apk[0] = "failed " + error;
            }
        }, AppUpdateService.createTaskController()));
        assertTrue(waitFor(() -> apk[0] != null));
        assertTrue(apk[0], new File(apk[0]).isFile());

        final String[] handedOver = new String[1];
        assertTrue(AppUpdateService.INSTANCE.installApk(new InstallCallback() {
            @Override
            public void onInstallStarted(String apkPath) {
                handedOver[0] = apkPath;
            }

            @Override
            public void onInstallFailed(String error) {
                handedOver[0] = "failed " + error;
            }
        }));
        assertTrue(waitFor(() -> handedOver[0] != null));
        // The install callback must name the same package path the download reported.
        assertEquals(apk[0], handedOver[0]);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The content URI handed to the installer must read back byte for byte the downloaded
        // file.
        assertArrayEquals(Files.readAllBytes(new File(apk[0]).toPath()),
                app.getContentResolver().openInputStream(install.getData()).readAllBytes());

        AppUpdateService.INSTANCE.cancelUpdate();
        // After cancelUpdate the downloaded package no longer counts, so the install is refused
        // again.
        assertFalse("an install after the update was cancelled", AppUpdateService.INSTANCE.installApk(null));

        // The first start of the installed version reports the install once.
        AppUpdateService.INSTANCE.init(config(app).setSourceVersion("1.1.0").build());
        try {
            // Starting as 1.1.0, the version recorded as the target, counts as a successful update
            // since the last launch.
            assertTrue(AppUpdateService.INSTANCE.isUpdateSuccessFromLastLaunch());
            assertTrue(waitFor(() -> reported("1.1.0")));
            // Once the install is reported, pref_target_ver is removed from the yyappupdate
            // preferences.
            assertTrue(waitFor(() -> app.getSharedPreferences("yyappupdate", 0).getString("pref_target_ver", null) == null));
        } finally {
            // The service is one per process: later tests see the app's own version again.
            AppUpdateService.INSTANCE.init(config(app).build());
        }
    }

    private static AppUpdateConfigBuilder config(Application app) {
        // Product id is the package name, packages are stored under the cache's update folder, and
        // debug mode points the library at the local server.
        return new AppUpdateConfigBuilder(app).setProductId(app.getPackageName())
                .setStorageDir(new File(app.getCacheDir(), "update").getPath())
                .enableDebug().setDebugHost("http://127.0.0.1:18080");
    }

    private static boolean reported(String version) throws Exception {
        // Looks through the server's stored appUpdateReports rows for one whose version field
        // equals the given version.
        for (com.google.gson.JsonObject row : MineFixture.storedRows("appUpdateReports")) {
            if (version.equals(row.get("version").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
