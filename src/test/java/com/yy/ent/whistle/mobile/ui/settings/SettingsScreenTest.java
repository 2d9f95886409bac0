/*
 * Drives the settings activity, opened as the task's top activity and waited on until the
 * download-setting row's title shows. A row is found from its title text and reached by climbing
 * two parents up, and a row's switch is the first child of its accessory container. The network
 * test seeds SettingsConfig with both flags off. After each tap it checks the static
 * NetworkSettings flags, the switch and which rows are enabled. The other tests read started
 * intents from the activity's shadow, and the confirm dialog and the toast from Robolectric's
 * dialog and toast shadows.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.yy.android.yymusic.core.settings.NetworkSettings;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The settings screen: its switches keep the network rules, its rows open the screens they name
 * (about, feedback, and the debug room outside the product environment), and clearing the cache
 * asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * The named screen started with the extras, as the top of the running task (the app's dialogs
     * show only over the top activity).
     */
    public static Activity openInFront(String className, Intent extras) throws Exception {
        ScreenDriver.inFront(new ComponentName(RuntimeEnvironment.getApplication(), className));
        return ScreenDriver.open(className, extras);
    }

    /**
     * The wait is asserted, so a screen whose download-setting row never shows within 5000 ms
     * fails here rather than in a later lookup.
     */
    public static Activity open() throws Exception {
        final Activity activity = openInFront("com.yy.ent.whistle.mobile.ui.settings.SettingsActivity", null);
        assertTrue(ScreenDriver.waitFor(activity,
                () -> ScreenDriver.withText(activity, activity.getString(R.string.download_setting)) != null, 5000));
        return activity;
    }

    /** The row whose title is the string; clicking it acts as a tap on the row. */
    public static View row(Activity activity, int titleRes) {
        View title = ScreenDriver.withText(activity, activity.getString(titleRes));
        // The missing title's string is the failure message.
        assertNotNull(activity.getString(titleRes), title);
        // The title's grandparent is the tappable row; a change in the row layout's nesting depth
        // breaks every row lookup.
        return (View) title.getParent().getParent();
    }

    private static boolean switchOf(Activity activity, int titleRes) {
        // The switch is expected as the container's first child; any other first child fails the
        // cast.
        ViewGroup accessory = (ViewGroup) row(activity, titleRes).findViewById(R.id.accessory_container);
        return ((CompoundButton) accessory.getChildAt(0)).isChecked();
    }

    @Test
    public void wifiOnlyDisablesPlayAndDownloadOverMobileData() throws Exception {
        // Both flags start off, so the first tap on the download row turns wifi-only on while play
        // over mobile data is still off.
        SettingsConfig.INSTANCE.putWifiAccessOnly(false);
        SettingsConfig.INSTANCE.putPlayNetXg(false);
        Activity activity = open();

        row(activity, R.string.download_setting).performClick();
        ScreenDriver.texts(activity);
        // The tap is checked on the static NetworkSettings flag as well as on the switch.
        assertTrue(NetworkSettings.wifiAccessOnly);
        assertTrue(switchOf(activity, R.string.download_setting));
        // With wifi-only on, the play and download-new rows are disabled.
        assertFalse(row(activity, R.string.play_setting).isEnabled());
        assertFalse(row(activity, R.string.download_new).isEnabled());

        // A disabled row does not take the tap.
        row(activity, R.string.play_setting).performClick();
        assertFalse(NetworkSettings.playNetXg);

        row(activity, R.string.download_setting).performClick();
        ScreenDriver.texts(activity);
        assertFalse(NetworkSettings.wifiAccessOnly);
        assertFalse(switchOf(activity, R.string.download_setting));
        // The second tap turns wifi-only off again and re-enables the play row, which then takes
        // the next tap.
        assertTrue(row(activity, R.string.play_setting).isEnabled());

        row(activity, R.string.play_setting).performClick();
        ScreenDriver.texts(activity);
        assertTrue(NetworkSettings.playNetXg);
        assertTrue(switchOf(activity, R.string.play_setting));
    }

    @Test
    public void rowsOpenAboutFeedbackAndTheDebugRoom() throws Exception {
        Activity activity = open();

        // getNextStartedActivity removes the intent it returns, so each later call reads the one
        // started by the next tap.
        row(activity, R.string.item_settings_about).performClick();
        assertEquals("com.yy.ent.whistle.mobile.ui.about.AboutUsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row(activity, R.string.title_feedback).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.feedback.FeedbackActivity", feedback.getComponent().getClassName());
        assertEquals("setting", feedback.getStringExtra("from"));
        assertEquals("KEY_TYPE_FEEDBACK", feedback.getStringExtra("type"));

        row(activity, R.string.debug_room).performClick();
        assertEquals("com.yy.ent.whistle.mobile.ui.laboratory.LaboratoryRoomActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheAsksFirstThenReportsTheEnd() throws Exception {
        Activity activity = open();

        row(activity, R.string.item_settings_clean).performClick();
        // The latest dialog is the confirm box the clean row just opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.common_confirm_txt_cancel).performClick();
        assertFalse(confirm.isShowing());
        // Cancelling leaves no toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        row(activity, R.string.item_settings_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_confirm_txt_ok).performClick();
        final String finished = activity.getString(R.string.clean_cache_finish);
        // The finished toast comes after the clearing, so the test polls for it for up to 5000 ms.
        assertTrue(ScreenDriver.waitFor(activity, () -> finished.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
