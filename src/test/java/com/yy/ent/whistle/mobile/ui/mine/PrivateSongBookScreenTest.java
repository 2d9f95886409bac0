/*
 * The tests check private song books against the stub backend's stored rows, read with
 * MineFixture. create drives the name dialog, which dialog finds by its fragment tag. Most tests
 * sign in first. The edit test instead makes its book with a direct post and then runs the sync,
 * so the book reaches the local database before Mine shows it. The chooser test follows each
 * started activity intent by opening that activity itself. Both state on the page and state on the
 * backend are asserted.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * My private song books: made from the Mine tab's create button (a blank name is refused, and the
 * name dialog still cancels once the screen has turned), then renamed and tagged on their edit page
 * and saved to the backend; songs I liked are added to them from my music.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateSongBookScreenTest {

    @org.junit.Before
    public void forgetEarlierScreens() throws Exception {
        // This must run before any screen opens, so that listeners left by earlier tests do not
        // receive this test's events.
        MineScreens.forgetEarlierScreens();
    }

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    /** The song books of the user that the backend keeps, by name. */
    private static List<String> storedNames(String userId) throws Exception {
        // Collects the names of the stored rows owned by the user; the list is empty when the user
        // has none, which the blank-name test relies on.
        List<String> names = new java.util.ArrayList<String>();
        for (JsonObject book : MineFixture.storedRows("songbooks")) {
            if (userId.equals(book.get("userId").getAsString())) {
                names.add(book.get("name").getAsString());
            }
        }
        return names;
    }

    /** Taps the Mine tab's create button and types the name into the dialog it shows. */
    private static void create(Activity main, String name) throws Exception {
        ScreenDriver.click(main, "创建歌单");
        // The dialog fragment is added before its Dialog exists, so the test waits until both are
        // non-null before typing into it.
        assertTrue(MineScreens.waitFor(main, () -> dialog(main) != null && dialog(main).getDialog() != null));
        ((EditText) dialog(main).getDialog().findViewById(R.id.input)).setText(name);
        dialog(main).getDialog().findViewById(R.id.sure).performClick();
    }

    /**
     * Returns null until the create button has added the fragment under this tag.
     */
    private static DialogFragment dialog(Activity activity) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("create_song_book");
    }

    @Test
    public void aSongBookMadeFromMineIsKeptByTheBackendListedAndOpened() throws Exception {
        LiveScreens.signIn();
        String userId = UserManager.getInstance().getUserId();
        final Activity main = MineScreens.mine();

        create(main, "Weekend mix");

        // The backend write is asynchronous, so the test polls the stored names.
        assertTrue(MineScreens.waitFor(main, () -> storedNames(userId).contains("Weekend mix")));
        // The new song book's page opens, and back on Mine it is listed among mine.
        assertTrue(MineScreens.waitFor(main, () -> MineScreens.page(main,
                com.yy.ent.whistle.mobile.ui.common.group.SongBookSongGroupFragment.class) != null));
        // The opened page shows the new book's name; the back press then returns to Mine.
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "Weekend mix"));
        main.onBackPressed();
        // The count in the header text must read one, since this user has made only one book.
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "我创建的歌单(1)", "Weekend mix"));
    }

    @Test
    public void aLikedSongIsAddedToMySongBookFromMyMusic() throws Exception {
        // A single liked song, "1005", which the chooser later lists as Lantern.
        MineScreens.signInWithFavourites("1005");
        String userId = UserManager.getInstance().getUserId();
        final Activity main = MineScreens.mine();
        create(main, "Weekend mix");
        // The header action button appears once the new, empty book's page is up.
        assertTrue(MineScreens.waitFor(main, () -> ScreenDriver.find(main, R.id.header_action) != null));
        // The loop keeps the id of the last row owned by the user. After a single create that is
        // the new book; if no row matches, id stays null.
        String id = null;
        for (JsonObject book : MineFixture.storedRows("songbooks")) {
            id = userId.equals(book.get("userId").getAsString()) ? book.get("id").getAsString() : id;
        }

        // The empty book's add button, then 从我喜欢的添加 in its menu, opens the chooser of my music.
        ScreenDriver.find(main, R.id.header_action).performClick();
        // The menu sheet's right entry must be the add-from-favourites item; tapping its icon
        // starts the chooser.
        assertEquals(main.getString(R.string.tx_menu_item_add_fav_song), ((android.widget.TextView) MineScreens.lastDialog()
                .findViewById(R.id.rightMenuTitle)).getText().toString());
        MineScreens.lastDialog().findViewById(R.id.rightMenuIcon).performClick();
        // Robolectric only records the started intent, so LiveScreens.open starts that activity
        // here.
        android.content.Intent choose = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MyMusicChooseActivity.class.getName(), choose.getComponent().getClassName());
        final Activity chooser = LiveScreens.open(choose.getComponent().getClassName(), choose);
        // The wait allows up to 5000 ms for the chooser's entries to appear.
        assertTrue(LiveScreens.waitFor(chooser, () -> ScreenDriver.texts(chooser).contains("收藏"), 5000));
        assertTrue(ScreenDriver.texts(chooser).contains(chooser.getString(R.string.recently_listened)));
        ScreenDriver.click(chooser, "收藏");
        // Tapping the entry records another intent, which is opened the same way to reach the list
        // of liked songs.
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(chooser).getNextStartedActivity();
        final Activity songs = LiveScreens.open(pick.getComponent().getClassName(), pick);
        assertTrue(LiveScreens.waitFor(songs, () -> ScreenDriver.texts(songs).contains("Lantern"), 10000));
        ScreenDriver.click(songs, "Lantern");
        ScreenDriver.find(songs, R.id.add_to_sbk).performClick();
        // id was reassigned in the loop, so it is copied into a final variable before the lambda
        // captures it.
        final String bookId = id;
        // The add request is asynchronous; the test waits until the book's stored songIds include
        // "1005".
        assertTrue(MineScreens.waitFor(songs, () -> MineFixture.storedRow("songbooks", bookId)
                .get("songIds").toString().contains("1005")));
    }

    @Test
    public void aBlankNameIsRefused() throws Exception {
        LiveScreens.signIn();
        String userId = UserManager.getInstance().getUserId();
        final Activity main = MineScreens.mine();

        // Three spaces count as a blank name, so the dialog must refuse it.
        create(main, "   ");

        // The refusal toast must already be showing when the sure tap returns.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // Waits a full second on a condition that never holds, giving any request time to reach
        // the backend; the result is deliberately ignored.
        LiveScreens.waitFor(main, () -> false, 1000);
        assertTrue(storedNames(userId).isEmpty());
        // The dialog stays open after the refusal, so the user can retype the name.
        assertTrue(dialog(main).getDialog().isShowing());
    }

    @Test
    public void theNameDialogClosesOnCancelAfterTheScreenTurns() throws Exception {
        LiveScreens.signIn();
        final Activity main = MineScreens.mine();
        ScreenDriver.click(main, "创建歌单");
        assertTrue(MineScreens.waitFor(main, () -> dialog(main) != null && dialog(main).getDialog() != null));
        // Kept so the check after recreation can tell the restored Dialog apart from this one.
        android.app.Dialog shown = dialog(main).getDialog();

        // The turned screen restores the dialog as a new fragment, whose cancel button closes it.
        main.recreate();
        // recreate posts its work, and running the main looper here lets the activity and the
        // dialog fragment be restored.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog restored = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A different Dialog instance that is showing proves the fragment was rebuilt rather than
        // kept.
        assertTrue(restored != shown && restored.isShowing());
        restored.findViewById(R.id.cancel).performClick();
        assertFalse(restored.isShowing());
    }

    @Test
    public void theEditPageRenamesAndTagsTheSongBook() throws Exception {
        LiveScreens.signIn();
        // The book is created through the backend directly with tag 405, and its id is read from
        // data.songbookId in the answer.
        final String id = new JsonParser().parse(MineScreens.post("/songbook/private/create", "name", "Old name", "tagIds", "405"))
                .getAsJsonObject().getAsJsonObject("data").get("songbookId").getAsString();
        // The sync copies the new book into the local database, which the edit page needs.
        MineScreens.runStartedSync();
        final Activity main = MineScreens.mine();
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "Old name"));
        SongBookInfo book = null;
        // queryMySongbooks returns an Object[] whose first element is the list of books. The loop
        // keeps the last book with the posted id, and book stays null if none matches.
        @SuppressWarnings("unchecked")
        List<SongBookInfo> mine = (List<SongBookInfo>) ((Object[]) ((SongbookDao) DbManager.getInstance(SongbookDaoImpl.class))
                .queryMySongbooks().data)[0];
        for (SongBookInfo kept : mine) {
            book = id.equals(kept.getSongBookId()) ? kept : book;
        }
        assertNotNull(book);

        // The edit entry of the song book's page.
        AppNavigator.openEditPrivateSongBook((BaseActivity) main, book);
        // The edit page is open once its name row is found.
        assertTrue(MineScreens.waitFor(main, () -> ScreenDriver.find(main, R.id.layout_name) != null));

        // the synced book's tag shows by its name
        assertTrue(ScreenDriver.texts(main, R.id.text_tag_1).contains("Piano"));
        ScreenDriver.find(main, R.id.layout_name).performClick();
        // The name field lives on the page the name row opens.
        assertTrue(MineScreens.waitFor(main, () -> ScreenDriver.find(main, R.id.songbook_name) != null));
        ((EditText) ScreenDriver.find(main, R.id.songbook_name)).setText("New name");
        ScreenDriver.click(main, main.getString(R.string.txt_save));
        // Saving the name returns to the edit page, which then shows the new name.
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.waitFor(main,
                () -> ScreenDriver.texts(main, R.id.text_name).contains("New name")));

        ScreenDriver.find(main, R.id.layout_tags).performClick();
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main, "Jazz"));
        // Tapping Piano and then Jazz leaves only Jazz chosen, as the stored tagIds below confirm.
        ScreenDriver.click(main, "Piano");
        ScreenDriver.click(main, "Jazz");
        ScreenDriver.click(main, main.getString(R.string.save));
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.waitFor(main,
                () -> ScreenDriver.texts(main, R.id.text_tag_1).contains("Jazz")));

        // The page's save sends the new name and tags to the backend.
        ScreenDriver.find(main, R.id.text_action_text).performClick();
        // Only this button sends the name and tags to the backend; the earlier saves changed the
        // page alone.
        assertTrue(MineScreens.waitFor(main, () -> "New name".equals(MineFixture.storedRow("songbooks", id).get("name").getAsString())));
        // Exactly one tag is stored, "403", so Piano is gone and 403 is Jazz's id.
        assertEquals("[\"403\"]", MineFixture.storedRow("songbooks", id).get("tagIds").toString());
    }
}
