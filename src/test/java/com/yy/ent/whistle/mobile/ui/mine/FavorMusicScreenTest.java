/*
 * The test stores two liked songs on the stub backend during sign-in, opens the favourites list
 * from the Mine tab, and taps the like entry in one song's menu sheet. It then checks the result
 * in two places: `liked` reads the backend's stored praise rows, and the page's texts show what is
 * on screen. The tapped song must be gone from both, while the other song stays in both.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.google.gson.JsonObject;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My favourite songs: the page lists the songs I liked, and the like toggle of a song's menu takes
 * a song out of them, on the backend and on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FavorMusicScreenTest {

    @org.junit.Before
    public void forgetEarlierScreens() throws Exception {
        // This must run before any screen opens, so that download-service and loader listeners
        // left by earlier tests no longer receive this test's events.
        MineScreens.forgetEarlierScreens();
    }

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    /**
     * Scans every stored praise row and returns true only when the user, the song and the type all
     * match; with no matching row, or no rows at all, it returns false. The type "100" is the same
     * value that signInWithFavourites passes to sendPraise.
     */
    private static boolean liked(String userId, String songId) throws Exception {
        for (JsonObject praise : MineFixture.storedRows("praises")) {
            if (userId.equals(praise.get("userId").getAsString()) && songId.equals(praise.get("targetId").getAsString())
                    && "100".equals(praise.get("type").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theLikeToggleTakesASongOutOfTheFavourites() throws Exception {
        MineScreens.signInWithFavourites("1005", "1011");
        // Read once after sign-in so that the waiting lambdas below can capture it.
        String userId = UserManager.getInstance().getUserId();
        final Activity main = MineScreens.mine();
        ScreenDriver.click(main, "我喜欢的");
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "Lantern", "Paper Boats"));

        ScreenDriver.clickNear(main, "Lantern");
        final String like = main.getString(R.string.action_sheet_favor);
        // lastDialog is null until a dialog has shown, so the null check must come before its
        // texts are read.
        assertTrue(MineScreens.waitFor(main, () -> MineScreens.lastDialog() != null
                && ScreenDriver.texts(MineScreens.lastDialog()).contains(like)));
        MineScreens.clickIn(MineScreens.lastDialog(), like);

        // The backend removal happens asynchronously, so the test polls for it; the next line then
        // confirms that only the tapped song was taken out.
        assertTrue(MineScreens.waitFor(main, () -> !liked(userId, "1005")));
        assertTrue(liked(userId, "1011"));
        // The page drops the row later than the tap, so this also waits.
        assertTrue(ScreenDriver.texts(main).toString(),
                MineScreens.waitFor(main, () -> !ScreenDriver.texts(main).contains("Lantern")));
        assertTrue(ScreenDriver.texts(main).contains("Paper Boats"));
    }
}
