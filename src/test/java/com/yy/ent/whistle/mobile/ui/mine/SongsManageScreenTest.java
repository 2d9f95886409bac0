/*
 * Drives the batch manage screen reached from Mine's recently played page. Songs are seeded
 * straight into the recent store through MineSongStore, and the stored list is read back through
 * RecentlySongLoader, so assertions check the store itself as well as the screen. manageRecent
 * opens the recent page, clicks its manage button and opens the activity that click asked for as a
 * live screen, checking both seeded songs show there. One test adds a picked song to a song book
 * on the stub backend and then deletes it from the recent list; the other checks that a signed-out
 * user gets a login dialog instead of the song book picker.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.MineSongStore;
import com.yy.android.yymusic.core.mine.song.loader.RecentlySongLoader;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Managing songs in a batch, from the manage button of the recently played: the picked songs go
 * into one of my song books on the backend and are deleted from the recently played; a signed-out
 * user who adds songs to a song book is asked to log in instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SongsManageScreenTest {

    @org.junit.Before
    public void forgetEarlierScreens() throws Exception {
        MineScreens.forgetEarlierScreens();
    }

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    /**
     * Stores a recently played song that has only an id and a name, with no playback involved.
     */
    private static void played(String id, String name) {
        SongVo vo = new SongVo();
        vo.setSongId(id);
        vo.setSongName(name);
        ((MineSongStore) DbManager.getInstance(MineSongStore.class)).addRecentSong(new RecentlySongInfo(new SongBaseInfo(vo)));
    }

    /**
     * Runs the loader synchronously on the calling thread through loadInBackground and collects
     * the song names in the order it returns them; an empty store gives an empty list.
     */
    private static List<String> recentlyPlayed() {
        List<String> names = new ArrayList<String>();
        for (SongStatus status : new RecentlySongLoader(RuntimeEnvironment.getApplication()).loadInBackground().getResult().getData()) {
            names.add(status.getSong().getName());
        }
        return names;
    }

    /** Mine, recently played, then its manage button: the manage screen it starts. */
    private static Activity manageRecent(Activity main) throws Exception {
        ScreenDriver.click(main, "最近播放");
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "Morning Light", "Rain on the Roof"));
        ScreenDriver.click(main, main.getString(R.string.manage_all));
        // Robolectric records started activities without launching them, so the intent is fetched
        // here and opened explicitly by its component class name.
        Intent started = shadowOf(main).getNextStartedActivity();
        // Fails when the manage click started no activity at all.
        assertNotNull(started);
        final Activity manage = LiveScreens.open(started.getComponent().getClassName(), started);
        assertTrue(MineScreens.shows(manage, "Morning Light", "Rain on the Roof"));
        return manage;
    }

    @Test
    public void pickedSongsGoIntoASongBookAndOutOfTheRecentlyPlayed() throws Exception {
        LiveScreens.signIn();
        // Creates a private song book named "Evening picks" and reads its id from data.songbookId
        // of the JSON reply.
        String bookId = new JsonParser().parse(MineScreens.post("/songbook/private/create", "name", "Evening picks"))
                .getAsJsonObject().getAsJsonObject("data").get("songbookId").getAsString();
        MineScreens.runStartedSync();
        played("1001", "Morning Light");
        played("1003", "Rain on the Roof");
        final Activity manage = manageRecent(MineScreens.mine());

        // Only Morning Light (id 1001) is picked; Rain on the Roof (1003) stays unpicked.
        ScreenDriver.click(manage, "Morning Light");
        ScreenDriver.find(manage, R.id.add_to_sbk).performClick();
        // Waits for a dialog to appear that lists the new song book, then picks that book in it.
        assertTrue(MineScreens.waitFor(manage, () -> MineScreens.lastDialog() != null
                && ScreenDriver.texts(MineScreens.lastDialog()).contains("Evening picks")));
        MineScreens.clickIn(MineScreens.lastDialog(), "Evening picks");
        // Waits until the backend row of the book lists 1001, and then checks that the unpicked
        // 1003 did not go in with it.
        assertTrue(MineScreens.waitFor(manage, () -> MineFixture.storedRow("songbooks", bookId)
                .get("songIds").toString().contains("1001")));
        assertFalse(MineFixture.storedRow("songbooks", bookId).get("songIds").toString().contains("1003"));

        // Delete asks for confirmation first; the OK button of the latest dialog confirms it.
        ScreenDriver.find(manage, R.id.delete_records).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.common_confirm_txt_ok).performClick();
        // The store must lose the picked song while keeping the unpicked one.
        assertTrue(MineScreens.waitFor(manage, () -> !recentlyPlayed().contains("Morning Light")));
        assertTrue(recentlyPlayed().contains("Rain on the Roof"));
        // The screen is checked separately, since the store and the shown list change apart.
        assertTrue(MineScreens.waitFor(manage, () -> !ScreenDriver.texts(manage).contains("Morning Light")));
    }

    @Test
    public void aSignedOutUserAddingSongsToASongBookIsAskedToLogIn() throws Exception {
        // Signed out first, so the add click meets no user.
        LiveScreens.signOut();
        played("1001", "Morning Light");
        played("1003", "Rain on the Roof");
        final Activity manage = manageRecent(MineScreens.mine());

        ScreenDriver.click(manage, "Rain on the Roof");
        // The add button is enabled even while signed out, so the login dialog comes from the
        // click and not from a disabled button.
        assertTrue(ScreenDriver.find(manage, R.id.add_to_sbk).isEnabled());
        ScreenDriver.find(manage, R.id.add_to_sbk).performClick();

        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull(login);
        assertTrue(login.isShowing());
        // No SbkAddSongsFragment is among the manage screen's fragments, so the song book picker
        // never opened.
        assertEquals(0, ((android.support.v4.app.FragmentActivity) manage).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.yy.ent.whistle.mobile.ui.common.business.SbkAddSongsFragment).count());
    }
}
