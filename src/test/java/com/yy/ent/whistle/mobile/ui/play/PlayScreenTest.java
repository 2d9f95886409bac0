/*
 * Exercises the full-screen player, which every test reaches through PlayScreens.playNeonRiver,
 * against the stub server started once for the class and a playing queue that the
 * firstStartPlaying rule sets up before each test. Assertions read the screen through
 * ScreenDriver, the repeat mode from PlayerController.playService, stored praise rows through
 * MineFixture, and started intents from the activity's shadow. Loading and playback finish
 * asynchronously, so conditions are polled with LiveScreens.waitFor. praised and withText are
 * lookups the tests share.
 */
package com.yy.ent.whistle.mobile.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayScreens;
import com.yy.ent.whistle.mobile.service.play.PlayService;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StubServer;

/**
 * The full-screen player: the song's title, artist and progress, the queue (a tapped row plays),
 * the repeat mode, the favourite (stored by the backend for the signed-in user; signed out, the
 * sign-in choices are offered instead), the menu's way to the singer, and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @Rule
    public final TestRule firstStart = PlayScreens.firstStartPlaying(200000, "1006", "1007", "1008", "1009", "1010");

    @Test
    public void showsTheSongItsProgressAndItsQueue() throws Exception {
        final Activity player = PlayScreens.playNeonRiver();
        // One wait covers title, artist and total time together; on failure the message lists
        // every text on the screen.
        assertTrue(ScreenDriver.texts(player).toString(), LiveScreens.waitFor(player,
                () -> ScreenDriver.texts(player, R.id.text_title).contains("Neon River")
                        && ScreenDriver.texts(player, R.id.text_sub_title).contains("Mo Ran")
                        && ScreenDriver.texts(player, R.id.tv_play_total_time).contains("03:33"), 30000));
        // The progress follows the player.
        final String shown = ScreenDriver.texts(player, R.id.tv_play_cur_time).get(0);
        // Both a new time label and seek bar progress above zero are required, so a moving label
        // with a bar still at 0 does not pass.
        assertTrue(LiveScreens.waitFor(player, () -> !ScreenDriver.texts(player, R.id.tv_play_cur_time).contains(shown)
                && ((android.widget.SeekBar) ScreenDriver.find(player, R.id.seekbar)).getProgress() > 0, 30000));
        // The queue is the album; its tapped row plays.
        assertTrue(ScreenDriver.texts(player, R.id.list).containsAll(java.util.Arrays.asList(
                "City of Lights", "Last Bus Home", "Neon River", "Rooftops", "Subway Poem")));
        ScreenDriver.click(player, "Subway Poem");
        // The tapped row must both switch playback to 1010 and update the title; the two are
        // polled together.
        assertTrue(LiveScreens.waitFor(player, () -> PlayScreens.playing("1010")
                && ScreenDriver.texts(player, R.id.text_title).contains("Subway Poem"), 30000));
        // The mode button steps from repeating the list to random, to repeating the song, and back.
        assertEquals(PlayService.MODE_REPEAT_ALL, PlayerController.playService.getRepeatMode());
        ScreenDriver.find(player, R.id.btn_mode).performClick();
        assertEquals(PlayService.MODE_RANDOM, PlayerController.playService.getRepeatMode());
        ScreenDriver.find(player, R.id.btn_mode).performClick();
        assertEquals(PlayService.MODE_REPEAT_ONE, PlayerController.playService.getRepeatMode());
        ScreenDriver.find(player, R.id.btn_mode).performClick();
        assertEquals(PlayService.MODE_REPEAT_ALL, PlayerController.playService.getRepeatMode());
    }

    @Test
    public void theFavouriteIsStoredForTheSignedInUser() throws Exception {
        final String user = LiveScreens.signIn();
        final Activity player = PlayScreens.playNeonRiver();
        // The result of this wait is not asserted; if the button stays disabled the click still
        // happens and the later waits are what fail.
        LiveScreens.waitFor(player, () -> ScreenDriver.find(player, R.id.btn_like).isEnabled(), 15000);
        ScreenDriver.find(player, R.id.btn_like).performClick();
        assertTrue(LiveScreens.waitFor(player, () -> praised(user, "1008"), 30000));
        assertTrue(LiveScreens.waitFor(player, () -> ScreenDriver.find(player, R.id.btn_like).isSelected(), 30000));
    }

    @Test
    public void signedOutTheFavouriteOffersSigningIn() throws Exception {
        // Signs out only when needed, so the test holds whichever state an earlier test left.
        if (UserManager.getInstance().isLogin()) {
            LiveScreens.signOut();
        }
        final Activity player = PlayScreens.playNeonRiver();
        ScreenDriver.find(player, R.id.btn_like).performClick();
        // The sign-in choices are identified by the dialog's concrete class name, and the button
        // must stay unselected.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("com.yy.ent.whistle.mobile.widget.dialog.BottomActionDialog", dialog.getClass().getName());
        assertFalse(ScreenDriver.find(player, R.id.btn_like).isSelected());
    }

    @Test
    public void theMenuOpensTheSingerAndShareOpensTheShareScreen() throws Exception {
        final Activity player = PlayScreens.playNeonRiver();
        ScreenDriver.find(player, R.id.btn_action).performClick();
        // The menu is a PopupWindow, so it is found through the application's shadow rather than
        // among the activity's views.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        // The local withText returns the nearest clickable ancestor of the label, so performClick
        // reaches the listener that opens the singer.
        View singer = withText(menu.getContentView(), player.getString(R.string.action_view_singer));
        singer.performClick();
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.singers.SingerSummaryActivity", opened.getComponent().getClassName());
        // The singer id 102 and the share target 1008 must both match the data of the playing
        // song.
        assertEquals("102", opened.getStringExtra("singerId"));

        ScreenDriver.find(player, R.id.btn_share).performClick();
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.share.CustomShareActivity", share.getComponent().getClassName());
        assertEquals("1008", share.getStringExtra("targetId"));

    }

    /**
     * Scans every stored praise row for the user, the type "100" and the song id; all three must
     * match for true.
     */
    private static boolean praised(String user, String songId) throws Exception {
        for (JsonObject praise : MineFixture.storedRows("praises")) {
            if (user.equals(praise.get("userId").getAsString()) && "100".equals(praise.get("type").getAsString())
                    && songId.equals(praise.get("targetId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static View withText(View root, String text) {
        // On a text match, it climbs parents until one has a click listener or the parent is no
        // longer a View; if none has a listener, the topmost View reached is returned.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            while (root != null && !root.hasOnClickListeners() && root.getParent() instanceof View) {
                root = (View) root.getParent();
            }
            return root;
        }
        // Depth-first search of the children in order. The first match wins, and null means no
        // TextView holds exactly that text.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
