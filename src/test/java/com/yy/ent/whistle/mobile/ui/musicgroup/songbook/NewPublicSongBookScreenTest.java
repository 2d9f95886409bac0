/*
 * Walks a member through creating a public song book. newBook opens the group page and taps the
 * menu's create entry. It then names the book on the name page and returns to the new book's page.
 * pickCover opens the cover dialog and relays a photo through the picture taker: the taker's own
 * pick is answered with a file URI, and its OK result is forwarded to the main activity.
 * Publishing with a cover must store an empty book with the group id and description, close the
 * page and list the book in the group's song book tab. Publishing without a cover must show the
 * no-cover toast, store nothing and leave the page open.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.musicgroup.CommunityScreens;
import com.yy.ent.whistle.mobile.ui.profile.takephoto.PictureTakerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A member starts a public song book from the group page's menu, names it, picks its cover and
 * publishes it: the backend keeps it in the group and the group's song book tab lists it. One
 * without a cover is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPublicSongBookScreenTest {

    @After
    public void close() {
        CommunityScreens.closeAll();
    }

    /**
     * Returns the stored psbooks row whose name matches exactly, or null.
     */
    private static JsonObject storedBook(String name) throws Exception {
        for (JsonObject book : MineFixture.storedRows("psbooks")) {
            if (name.equals(book.get("name").getAsString())) {
                return book;
            }
        }
        return null;
    }

    /**
     * A member on the group page taps the menu, chooses the new public song book, and names it on
     * the name page; back on the new book's page the name shows.
     */
    private static Activity newBook(String groupId, String groupName, String name) throws Exception {
        // Membership is set before the group page opens.
        CommunityScreens.memberOf(groupId);
        Activity main = CommunityScreens.open(CommunityScreens.MAIN, null);
        CommunityScreens.navigate("openGroup", main, groupId);
        // The wait needs both the group name and the action button, since the button is tapped
        // next.
        assertTrue(ScreenDriver.texts(main).toString(), CommunityScreens.waitFor(() -> ScreenDriver.texts(main)
                .contains(groupName) && ScreenDriver.find(main, R.id.btn_action) != null, 10000));
        ScreenDriver.find(main, R.id.btn_action).performClick();
        // The menu is the latest dialog after the tap. The text check only confirms it offers
        // creating a song book; the entry is then tapped by id.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(ScreenDriver.texts(menu.getWindow().getDecorView())
                .contains(main.getString(R.string.group_menu_create_songbook)));
        menu.findViewById(R.id.rightMenuIcon).performClick();
        // The name row appearing marks the new book's page.
        assertTrue(ScreenDriver.texts(main).toString(), CommunityScreens.waitFor(
                () -> ScreenDriver.find(main, R.id.layout_name) != null, 10000));
        // nothing to publish before the book has a name
        assertTrue(!ScreenDriver.find(main, R.id.text_action_text).isEnabled());

        // The name row opens the name page; saving returns to the book's page, where the text_name
        // view must show the name.
        ScreenDriver.find(main, R.id.layout_name).performClick();
        assertTrue(CommunityScreens.waitFor(() -> ScreenDriver.find(main, R.id.songbook_name) != null, 10000));
        ((EditText) ScreenDriver.find(main, R.id.songbook_name)).setText(name);
        ScreenDriver.click(main, main.getString(R.string.txt_save));
        assertTrue(ScreenDriver.texts(main).toString(), CommunityScreens.waitFor(
                () -> ScreenDriver.texts(main, R.id.text_name).contains(name), 10000));
        return main;
    }

    /**
     * Null until the cover dialog is shown, and its getDialog is null until created, so the waits
     * check both.
     */
    private static DialogFragment photoDialog(Activity activity) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("create_song_book");
    }

    /** The cover row's photo dialog, "from the album", and a photo picked and clipped in the picture taker. */
    private static void pickCover(Activity main) throws Exception {
        ScreenDriver.find(main, R.id.layout_cover).performClick();
        assertTrue(CommunityScreens.waitFor(() -> photoDialog(main) != null && photoDialog(main).getDialog() != null, 5000));
        photoDialog(main).getDialog().findViewById(R.id.layout_picture).performClick();
        // Keeps the intent the main activity started for a result, so the taker's answer can be
        // routed back to that same request.
        ShadowActivity.IntentForResult taker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PictureTakerActivity.class.getName(), taker.intent.getComponent().getClassName());
        // Once set up, the taker starts its own pick for a result, and that intent is taken next.
        PictureTakerActivity picker = Robolectric.buildActivity(PictureTakerActivity.class, taker.intent).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        File photo = new File(picker.getCacheDir(), "porch.png");
        FileOutputStream out = new FileOutputStream(photo);
        // A real 40 by 40 PNG is written so the taker has a file to clip.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The photo comes back as a file URI; tapping OK must then set RESULT_OK on the taker.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        picker.findViewById(R.id.picture_taker_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The taker's result intent is forwarded to the main activity as the answer to the
        // original request.
        shadowOf(main).receiveResult(taker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        picker.finish();
    }

    @Test
    public void aMemberPublishesANewSongBookInTheGroup() throws Exception {
        // nanoTime modulo 1000 gives a suffix from 0 to 999, unlikely to match a book from an
        // earlier run.
        String name = "Porch songs " + System.nanoTime() % 1000;
        Activity main = newBook("301", "Folk Corner", name);
        ((EditText) ScreenDriver.find(main, R.id.et_description)).setText("Songs for the evening porch.");
        pickCover(main);

        ScreenDriver.find(main, R.id.text_action_text).performClick();

        assertTrue(CommunityScreens.waitFor(() -> storedBook(name) != null, 10000));
        JsonObject book = storedBook(name);
        assertEquals("301", book.get("groupId").getAsString());
        assertEquals("Songs for the evening porch.", book.get("desc").getAsString());
        // A newly published book holds no songs.
        assertEquals(0, book.getAsJsonArray("songIds").size());
        // the page closes by itself, back to the group page, whose song book tab lists the new book
        assertTrue(ScreenDriver.texts(main).toString(), CommunityScreens.waitFor(
                () -> ScreenDriver.find(main, R.id.layout_name) == null && ScreenDriver.texts(main).contains("歌单"), 10000));
        assertEquals(main.getString(R.string.bom_sbk_create_success), ShadowToast.getTextOfLatestToast());
        // The tab is matched by its visible label, the same one the wait above looked for.
        ScreenDriver.click(main, "歌单");
        assertTrue(ScreenDriver.texts(main).toString(), CommunityScreens.waitFor(
                () -> ScreenDriver.texts(main).contains(name), 10000));
    }

    @Test
    public void aSongBookWithoutACoverIsNotPublished() throws Exception {
        String name = "Bare book " + System.nanoTime() % 1000;
        Activity main = newBook("302", "Night Drive", name);

        // No cover was picked, so publishing must be refused.
        ScreenDriver.find(main, R.id.text_action_text).performClick();

        // The toast is checked right after the click, so the refusal must not wait on any request.
        assertEquals(main.getString(R.string.publish_no_cover_tip), ShadowToast.getTextOfLatestToast());
        CommunityScreens.waitFor(() -> false, 500);
        // After a pause, still no stored book under this name.
        assertNull(storedBook(name));
        // The name row still being on screen shows the page did not close.
        assertNotNull(ScreenDriver.find(main, R.id.layout_name));
    }
}
