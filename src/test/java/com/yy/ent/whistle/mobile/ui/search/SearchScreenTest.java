/*
 * Drives the search activity under Robolectric through ScreenDriver. A test opens it by class
 * name, waits for the query box and sets its text. It then searches through the box's IME search
 * action or through the search button. Each check waits for expected texts in the suggestion list,
 * the result list or the empty layout, with every text on screen as the failure message. The
 * song-book test first signs in and creates a book through SongBookCreateLoader, passes the book's
 * id in the intent, and reads the stored book row back after the tap.
 */
package com.yy.ent.whistle.mobile.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.android.yymusic.core.songbook.loader.SongBookCreateLoader;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubServer;

/**
 * The search screen: typing offers the backend's suggestions; a query submitted from the keyboard
 * lists the backend's songs for it and goes into the history; opened to add songs to the user's
 * song book, a tapped result is added to it on the backend; a query without songs shows the
 * no-data view with the query.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    /**
     * Runs once before any test, with the same class-name string the tests open.
     */
    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild("com.yy.ent.whistle.mobile.ui.search.SearchActivity");
    }

    /**
     * Opens with no extras and waits up to 5000 ms for the query box before setting its text; the
     * wait's result is not checked here, since callers check the screen afterwards.
     */
    private static Activity type(String query) throws Exception {
        Activity activity = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.search.SearchActivity", null);
        ScreenDriver.waitFor(activity, () -> ScreenDriver.find(activity, R.id.query_et) != null, 5000);
        ((EditText) ScreenDriver.find(activity, R.id.query_et)).setText(query);
        return activity;
    }

    /**
     * Sends IME_ACTION_SEARCH as the keyboard's search key would and returns at once, so callers
     * wait on the result list themselves.
     */
    private static void submit(Activity activity) {
        ((EditText) ScreenDriver.find(activity, R.id.query_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aQueryOffersSuggestionsThenListsItsSongsAndIsRemembered() throws Exception {
        Activity activity = type("river");
        assertTrue(ScreenDriver.texts(activity).toString(),
                ScreenDriver.waitForTexts(activity, R.id.tipsListView, "River Song", "River Waltz"));
        submit(activity);
        assertTrue(ScreenDriver.texts(activity).toString(),
                ScreenDriver.waitForTexts(activity, R.id.searchResultListView, "River Song", "River Waltz"));
        // Rooftops must stay out of the results for this query.
        assertFalse(ScreenDriver.texts(activity, R.id.searchResultListView).contains("Rooftops"));
        // History is read from a new SearchHistory rather than from the screen, and the latest
        // query is at index 0.
        assertEquals("river", new SearchHistory().getHistory().get(0));
        // the cleared box offers the remembered queries again
        ((EditText) ScreenDriver.find(activity, R.id.query_et)).setText("");
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity, R.id.tipsListView, "river"));
    }

    @Test
    public void aResultPickedForASongBookIsAddedToIt() throws Exception {
        ScreenDriver.type("com.yy.ent.whistle.mobile.ui.search.SearchActivity");
        StubServer.ensureRunning();
        String userId = MineFixture.signIn();
        SongBookInfo book = new SongBookInfo();
        book.setSongBookName("Lamps");
        book.setTagIds(new Long[] {405L});
        // The loader runs on the test thread through loadInBackground, and the new book's id comes
        // from its result's data; the book is later expected to carry the signed-in user's id.
        String bookId = new SongBookCreateLoader(RuntimeEnvironment.getApplication(), book, false, true)
                .loadInBackground().getResult().getData().getSongBookId();

        // These extras open the screen for adding songs to this book; bookId links the later tap
        // to the book just created.
        Intent extras = new Intent().putExtra("from", 2).putExtra("songBookId", bookId)
                .putExtra("selectedIds", new String[0]);
        Activity activity = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.search.SearchActivity", extras);
        ScreenDriver.waitFor(activity, () -> ScreenDriver.find(activity, R.id.query_et) != null, 5000);
        ((EditText) ScreenDriver.find(activity, R.id.query_et)).setText("lantern");
        // suggestions that come back after the results would cover them: the user sees them first
        ScreenDriver.waitForTexts(activity, R.id.tipsListView, "Lantern");
        submit(activity);
        assertTrue(ScreenDriver.texts(activity).toString(),
                ScreenDriver.waitForTexts(activity, R.id.searchResultListView, "Lantern"));
        ScreenDriver.clickRow(activity, "Lantern");
        // The add reaches the backend after the tap, so the test polls the stored row for up to
        // 10000 ms until it mentions song 1005.
        ScreenDriver.waitFor(activity, () -> MineFixture.storedRow("songbooks", bookId).toString().contains("1005"), 10000);
        JsonObject stored = MineFixture.storedRow("songbooks", bookId);
        assertEquals(userId, stored.get("userId").getAsString());
        // songIds is compared as JSON text, so it must hold exactly one entry, the string "1005".
        assertEquals("[\"1005\"]", stored.get("songIds").toString());
    }

    @Test
    public void theSearchButtonSearchesTheTypedQuery() throws Exception {
        Activity activity = type("river");
        ScreenDriver.find(activity, R.id.search_button).performClick();
        assertTrue(ScreenDriver.texts(activity).toString(),
                ScreenDriver.waitForTexts(activity, R.id.searchResultListView, "River Song"));
    }

    @Test
    public void aQueryWithoutSongsShowsTheNoDataView() throws Exception {
        Activity activity = type("zzzz");
        // with no suggestions the typed query is offered alone
        ScreenDriver.waitForTexts(activity, R.id.tipsListView, "zzzz");
        submit(activity);
        // search_no_data is a format string; filling it with the query gives the exact text the
        // empty layout must show.
        String noData = activity.getString(R.string.search_no_data, "zzzz");
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity, R.id.emptyLayout, noData));
    }
}
