package com.yy.ent.whistle.mobile.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.praise.PraiseSenderImpl;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The Mine tab: after signing in, the sync brings the user's favourite songs and song books from
 * the backend, and the tab shows them; its rows open the pages of the library; a signed-out tap
 * on the favourites asks to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMusicScreenTest {

    @org.junit.Before
    public void forgetEarlierScreens() throws Exception {
        MineScreens.forgetEarlierScreens();
    }

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    @Test
    public void signingInSyncsTheFavouritesAndSongBooksThatTheMineTabShows() throws Exception {
        LiveScreens.signIn();
        // What the user did on another device: liked two songs and made a song book.
        assertTrue(new PraiseSenderImpl().sendPraise(LoginSDK.INSTANCE.getTicket(), Arrays.asList("1005", "1011"), 100));
        MineScreens.post("/songbook/private/create", "name", "Songs for the road", "tagIds", "401");
        MineScreens.runStartedSync();

        Activity main = MineScreens.mine();
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "我创建的歌单(1)", "Songs for the road"));
        java.util.List<String> texts = ScreenDriver.texts(main);
        assertEquals("2首", texts.get(texts.indexOf("我喜欢的") + 1));

        // The favourites row opens the favourites, which list the liked songs.
        ScreenDriver.click(main, "我喜欢的");
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "Lantern", "Paper Boats"));
    }

    @Test
    public void aSignedOutTapOnTheFavouritesAsksToLogIn() throws Exception {
        LiveScreens.signOut();
        Activity main = MineScreens.mine();
        ScreenDriver.click(main, "我喜欢的");
        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull(login);
        assertTrue(login.isShowing());
        assertNull(MineScreens.page(main, FavorMusicFragment.class));
        assertFalse(UserManager.getInstance().isLogin());
    }
}
