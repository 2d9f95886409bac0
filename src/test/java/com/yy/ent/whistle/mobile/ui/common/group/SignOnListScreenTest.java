package com.yy.ent.whistle.mobile.ui.common.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/**
 * Hosting: the host adds a song to the sign-on list from search, goes live with it under a title
 * (the backend's room goes on air with the list, the heartbeat reaches it, the room screen opens),
 * and goes off from the room screen; going live with an empty list is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOnListScreenTest {

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    /** The stub server's room of the user. */
    private static JsonObject roomOf(String userId) throws Exception {
        for (JsonObject room : MineFixture.storedRows("rooms")) {
            if (userId.equals(room.get("ownerId").getAsString())) {
                return room;
            }
        }
        return null;
    }

    private static Activity signOnList() throws Exception {
        return LiveScreens.open("com.yy.ent.whistle.mobile.ui.common.group.SignOnListActivity", null);
    }

    /**
     * Taps "go live now" once the host's list is loaded (its header shows the host; before that the
     * button does nothing, so a tap that opens nothing is tried again) and confirms the title in
     * the title dialog.
     */
    private static void goLive(final Activity list, String title) throws Exception {
        final String host = UserManager.getInstance().getNick();
        assertTrue(ScreenDriver.texts(list).toString(), LiveScreens.waitFor(list,
                () -> ScreenDriver.texts(list).contains(host) && ScreenDriver.find(list, R.id.btn_right_now_signon) != null, 10000));
        for (int tap = 0; tap < 3 && titleDialog(list) == null; tap++) {
            ScreenDriver.find(list, R.id.btn_right_now_signon).performClick();
            LiveScreens.waitFor(list, () -> titleDialog(list) != null, 5000);
        }
        DialogFragment dialog = titleDialog(list);
        ((EditText) dialog.getDialog().findViewById(R.id.input)).setText(title);
        dialog.getDialog().findViewById(R.id.sure).performClick();
    }

    private static DialogFragment titleDialog(Activity list) {
        return (DialogFragment) ((FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag("create_song_book");
    }

    @Test
    public void aHostAddsASongGoesLiveWithItAndGoesOff() throws Exception {
        final String host = LiveScreens.signIn();
        final long listId = UserManager.getInstance().getLivingListId();

        // The list's add button opens the search for songs to add.
        Intent extras = new Intent();
        extras.putExtra("from", 3);
        extras.putExtra("selectedIds", new String[0]);
        extras.putExtra("songBookId", String.valueOf(listId));
        final Activity add = LiveScreens.open("com.yy.ent.whistle.mobile.ui.mine.SignOnListAddSongActivity", extras);
        assertTrue(LiveScreens.waitFor(add, () -> ScreenDriver.texts(add).contains(add.getString(R.string.whistle_downloaded)), 5000));
        assertTrue(ScreenDriver.texts(add).contains(add.getString(R.string.whistle_recently_hostry)));
        EditText query = (EditText) ScreenDriver.find(add, R.id.query_et);
        query.setText("morning light");
        assertTrue(ScreenDriver.texts(add).toString(),
                LiveScreens.waitFor(add, () -> ScreenDriver.texts(add, R.id.tipsListView).contains("Morning Light"), 10000));
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ScreenDriver.texts(add).toString(), LiveScreens.waitFor(add,
                () -> ScreenDriver.texts(add, R.id.searchResultListView).contains("Morning Light"), 10000));
        LiveScreens.clickRow(add, "Morning Light");
        assertTrue(LiveScreens.waitFor(add, () -> MineFixture.storedRow("livinglists", String.valueOf(listId))
                .get("songIds").toString().contains("1001"), 10000));

        final Activity list = signOnList();
        assertTrue(ScreenDriver.texts(list).toString(),
                LiveScreens.waitFor(list, () -> ScreenDriver.texts(list).contains("Morning Light"), 10000));
        goLive(list, "Songs at dusk");
        // The app reloads the host's room in the background as it goes live (MyRoomCoreImpl): a
        // first try that still holds the room of the user signed in before goes nowhere, and the
        // host taps again.
        if (!LiveScreens.waitFor(list, () -> roomOf(host).get("online").getAsBoolean(), 10000)) {
            goLive(list, "Songs at dusk");
        }
        // The room goes on air with the list, and the room screen of the host's own room opens.
        assertTrue(LiveScreens.waitFor(list, () -> roomOf(host).get("online").getAsBoolean(), 20000));
        JsonObject room = roomOf(host);
        assertEquals("Songs at dusk", room.get("name").getAsString());
        assertEquals("[\"1001\"]", room.get("songIds").toString());
        assertTrue(LiveScreens.waitFor(list, () -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals((long) UserManager.getInstance().getRoomId(),
                ((RoomInfo) started.getSerializableExtra("ROOM_KEY")).getRoomId());
        // The heartbeat reaches the backend while on air.
        assertTrue(LiveScreens.waitFor(list, () -> roomOf(host).has("lastPing"), 20000));

        // Off air from the room screen: back, then confirm.
        final Activity channel = LiveScreens.openRoom((RoomInfo) started.getSerializableExtra("ROOM_KEY"));
        LiveScreens.waitFor(channel, () -> ScreenDriver.find(channel, R.id.back) != null, 5000);
        ScreenDriver.find(channel, R.id.back).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.common_confirm_txt_ok).performClick();
        assertTrue(LiveScreens.waitFor(channel, () -> !roomOf(host).get("online").getAsBoolean(), 20000));
        assertTrue(LiveScreens.waitFor(channel, channel::isFinishing, 10000));
    }

    @Test
    public void goingLiveWithAnEmptyListIsRefused() throws Exception {
        final String host = LiveScreens.signIn();
        final Activity list = signOnList();
        goLive(list, "Nothing yet");
        final String refused = list.getString(R.string.sing_on_err_4104);
        assertTrue(LiveScreens.waitFor(list, () -> refused.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(roomOf(host).get("online").getAsBoolean());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void anEmptyListTakesSongsFromTheHostsDownloads() throws Exception {
        LiveScreens.signIn();
        final long listId = UserManager.getInstance().getLivingListId();
        com.yy.android.yymusic.api.vo.base.SongVo vo = new com.yy.android.yymusic.api.vo.base.SongVo();
        vo.setSongId("1003");
        vo.setSongName("Rain on the Roof");
        ((com.yy.android.yymusic.core.mine.song.db.MineSongStore) com.yy.android.yymusic.core.database.DbManager
                .getInstance(com.yy.android.yymusic.core.mine.song.db.MineSongStore.class)).addDownloadSong(
                new com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo(
                        new com.yy.android.yymusic.core.mine.song.model.SongBaseInfo(vo), 0, 1f));

        // The host's own empty list offers to add songs from the host's music.
        final Activity list = signOnList();
        assertTrue(ScreenDriver.texts(list).toString(), LiveScreens.waitFor(list,
                () -> ScreenDriver.find(list, R.id.header_action) != null, 10000));
        ScreenDriver.find(list, R.id.header_action).performClick();
        Intent choose = shadowOf(list).getNextStartedActivity();
        final Activity chooser = LiveScreens.open(choose.getComponent().getClassName(), choose);
        final String downloads = chooser.getString(R.string.local_songs);
        assertTrue(LiveScreens.waitFor(chooser, () -> ScreenDriver.texts(chooser).contains(downloads), 5000));
        ScreenDriver.click(chooser, downloads);

        Intent pick = shadowOf(chooser).getNextStartedActivity();
        final Activity songs = LiveScreens.open(pick.getComponent().getClassName(), pick);
        assertTrue(LiveScreens.waitFor(songs, () -> ScreenDriver.texts(songs).contains("Rain on the Roof"), 10000));
        ScreenDriver.click(songs, "Rain on the Roof");
        ScreenDriver.find(songs, R.id.add_to_sbk).performClick();
        assertTrue(LiveScreens.waitFor(songs, () -> MineFixture.storedRow("livinglists", String.valueOf(listId))
                .get("songIds").toString().contains("1003"), 10000));
        // the callback's toast, shown by raw id, tells of the list
        assertTrue(LiveScreens.waitFor(songs, () -> "已添加到直播歌单".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
