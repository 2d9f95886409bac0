/*
 * Delivers the download service's refusal as a local broadcast and checks what the screen on top
 * does with it. Each broadcast goes through forbid(), which sends an intent carrying an exception
 * and then runs the main looper so the receiver's work, including any dialog, is done before the
 * test looks. The download setting is static and shared by both steps, so the test sets it first.
 */
package com.yy.ent.whistle.mobile.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.android.yymusic.core.settings.NetworkSettings;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowDownloadInMobileException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.PlayException;
import com.yy.ent.whistle.mobile.ui.settings.SettingsScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The download service's refusal to download over mobile data reaches the screen on top as a
 * dialog whose button allows it from then on; other errors in that broadcast are ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadForbidTest {

    /**
     * Throwable is Serializable, so the cast only picks the putExtra overload. The always-false
     * condition makes waitFor idle the looper and lay out the window for about 300 ms; its false
     * result is expected and ignored.
     */
    private static void forbid(Activity activity, Object exception) throws Exception {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("com.yy.music.download.forbid").putExtra("exception", (java.io.Serializable) exception));
        ScreenDriver.waitFor(activity, () -> false, 300);
    }

    @Test
    public void aRefusedDownloadOffersToAllowMobileData() throws Exception {
        // Starting with the setting off means the final check can only pass if the dialog's button
        // turned it on.
        SettingsConfig.INSTANCE.putDownloadNetXg(false);
        Activity activity = SettingsScreenTest.open();

        forbid(activity, new PlayException("not a download error"));
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog was ever made, or the latest one is no longer showing.
        assertTrue(latest == null || !latest.isShowing());

        forbid(activity, new NotAllowDownloadInMobileException());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.titleTextView)).getText().toString()
                .equals(activity.getString(R.string.download)));
        ViewGroup buttons = (ViewGroup) dialog.findViewById(R.id.buttonLinearLayout);
        assertTrue(((TextView) buttons.getChildAt(0)).getText().toString()
                .equals(activity.getString(R.string.continue_download)));
        // The button checked just above is the one clicked.
        buttons.getChildAt(0).performClick();

        assertTrue(NetworkSettings.downloadNetXg);
        assertFalse(dialog.isShowing());
    }
}
