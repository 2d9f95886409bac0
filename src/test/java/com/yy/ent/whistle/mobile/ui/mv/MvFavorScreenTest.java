/*
 * Drives the MV screen's favourite button against the stub server and checks the outcome in two
 * places: the backend's stored praise rows, read through MineFixture, and the button's selected
 * state. The server starts once for the class, and every screen is closed after each test. openMv
 * returns only after the MV's title has loaded, and both tests wait for that before they click.
 */
package com.yy.ent.whistle.mobile.ui.mv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/**
 * Favourite MVs: the MV screen's favourite button stores the MV with the backend for the signed-in
 * user, the favourite MV list shows it and opens it again; signed out, the button asks to sign in
 * and stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MvFavorScreenTest {

    private static final String MV_SCREEN = "com.yy.ent.whistle.mobile.ui.play.mv.MvActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @After
    public void closeScreens() {
        // Runs after each test, pass or fail, so no activity opened by one test is left open for
        // the next.
        LiveScreens.closeAll();
    }

    private static Activity openMv(String mvId, String title) throws Exception {
        final Activity mv = LiveScreens.open(MV_SCREEN, new Intent().putExtra("PARAMS_MV_ID", mvId));
        // Waits up to 30 s for the title view to show the expected text. This is how callers know
        // the MV's details came back; a timeout fails the assertion here.
        assertTrue(LiveScreens.waitFor(mv, () -> ScreenDriver.texts(mv, R.id.text_title).contains(title), 30000));
        return mv;
    }

    private static boolean favourite(String user, String mvId) throws Exception {
        // Scans every stored praise row and returns true only when the user id, the type "800" and
        // the target id all match. A praise by another user, or for the same id under another
        // type, does not count.
        for (JsonObject praise : MineFixture.storedRows("praises")) {
            if (user.equals(praise.get("userId").getAsString()) && "800".equals(praise.get("type").getAsString())
                    && mvId.equals(praise.get("targetId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aFavouriteMvIsStoredListedAndOpensAgain() throws Exception {
        final String user = LiveScreens.signIn();
        final Activity mv = openMv("3002", "Old Bridge (studio)");
        ScreenDriver.find(mv, R.id.btn_mv_like).performClick();
        // The stored row and the selected button are required in the same poll, so the wait goes
        // on until both the backend and the screen agree.
        assertTrue(LiveScreens.waitFor(mv, () -> favourite(user, "3002")
                && ScreenDriver.find(mv, R.id.btn_mv_like).isSelected(), 30000));

        // The favourite list is a fragment, so it is shown inside a plain BaseActivity host
        // through navigateTo.
        final Activity host = LiveScreens.open("com.yy.ent.whistle.mobile.ui.BaseActivity", null);
        ((BaseActivity) host).navigateTo(MvFavorFragment.class.getName(), null);
        assertTrue(ScreenDriver.texts(host).toString(), LiveScreens.waitFor(host,
                () -> ScreenDriver.texts(host, R.id.listView1).contains("Old Bridge (studio)"), 30000));
        ScreenDriver.click(host, "Old Bridge (studio)");
        // Robolectric records the intent instead of starting the activity, so the test checks the
        // target class and the MV id extra that the row put on it.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MV_SCREEN, opened.getComponent().getClassName());
        assertEquals("3002", opened.getStringExtra("PARAMS_MV_ID"));
    }

    @Test
    public void signedOutTheFavouriteButtonAsksToSignIn() throws Exception {
        if (UserManager.getInstance().isLogin()) {
            LiveScreens.signOut();
        }
        // The row count before the click; the last assertion requires it unchanged, so nothing was
        // stored while signed out.
        int stored = MineFixture.storedRows("praises").size();
        final Activity mv = openMv("3001", "Morning Light (live)");
        ScreenDriver.find(mv, R.id.btn_mv_like).performClick();
        assertEquals(mv.getString(R.string.mv_favor_need_login), ShadowToast.getTextOfLatestToast());
        assertFalse(ScreenDriver.find(mv, R.id.btn_mv_like).isSelected());
        assertEquals(stored, MineFixture.storedRows("praises").size());
    }
}
