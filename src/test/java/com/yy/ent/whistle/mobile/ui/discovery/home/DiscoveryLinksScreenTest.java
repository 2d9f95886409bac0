/*
 * Drives the main screen under Robolectric and checks where the discovery home's links lead. Three
 * tests start from openMain, which waits until the hot song book "After Midnight" is shown, then
 * click a row or a header. They then check the fragment that was added, the pager page that is
 * current, or the activity the screen asked to start. The fourth test takes the network away
 * before the screen opens. Fragments are looked up by their full class names, either as the tag of
 * a top-level fragment or through find, which also searches nested fragments.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.yy.ent.whistle.mobile.R;

import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The links of the discovery home on the main screen: a hot song book of a user opens its page in
 * the main screen; the hot song books' header turns the library to the song books of every tag;
 * the "missing songs" row opens the feedback screen about missing songs; without a network the
 * home shows the network error in place of its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryLinksScreenTest {

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild("com.yy.ent.whistle.mobile.ui.MainActivity", "com.yy.ent.whistle.mobile.ui.discovery.home.DiscoveryFragment");
    }

    /**
     * A fragment tag: the song book page is expected to be added under its class's full name.
     */
    private static final String SONG_BOOK = "com.yy.ent.whistle.mobile.ui.common.group.SongBookSongGroupFragment";

    private static Activity openMain() throws Exception {
        Activity main = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.MainActivity", null);
        // The message lists the screen's texts, so a failed wait shows what was there instead.
        assertTrue(ScreenDriver.texts(main).toString(), ScreenDriver.waitForTexts(main, "After Midnight"));
        return main;
    }

    @Test
    public void aHotSongBookOpensItsPage() throws Exception {
        Activity main = openMain();
        ScreenDriver.clickNear(main, "After Midnight");
        ScreenDriver.waitFor(main, () -> ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(SONG_BOOK) != null, 5000);
        // The page receives its group id in its arguments under songGroupId; 602 is the id this
        // test expects for After Midnight.
        assertEquals("602", ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(SONG_BOOK).getArguments().getString("songGroupId"));
        assertTrue(ScreenDriver.texts(main).toString(), ScreenDriver.waitForTexts(main, "Velvet Night", "Small Hours"));
    }

    @Test
    public void theMissingSongsRowOpensTheFeedback() throws Exception {
        Activity main = openMain();
        ScreenDriver.click(main, main.getString(com.yy.ent.whistle.mobile.R.string.discovery_lack_song_action));
        // Robolectric records started activities instead of launching them, so the feedback intent
        // is read back here.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.feedback.FeedbackActivity", next.getComponent().getClassName());
        assertEquals("KEY_TYPE_LACK_SONG", next.getStringExtra("type"));
    }

    @Test
    public void theHotSongBooksHeaderTurnsToTheSongBooksOfEveryTag() throws Exception {
        Activity main = openMain();
        ScreenDriver.click(main, main.getString(R.string.discovery_category_hot_songbook));
        ViewPager library = (ViewPager) main.findViewById(R.id.fm_lib_pager);
        // Page 1 of the library pager holds the song books of every tag; this is polled for up to
        // 5000 ms.
        assertTrue(ScreenDriver.waitFor(main, () -> library.getCurrentItem() == 1, 5000));
        // The song books fragment sits below the pager's own fragments, so the search has to go
        // through child fragment managers.
        Fragment songBooks = find(((FragmentActivity) main).getSupportFragmentManager(),
                "com.yy.ent.whistle.mobile.ui.discovery.playlist.SongBookFragment");
        assertTrue(ScreenDriver.texts(songBooks.getView()).toString(), ScreenDriver.waitFor(main,
                () -> ScreenDriver.texts(songBooks.getView()).containsAll(java.util.Arrays.asList(
                        "After Midnight", "Rainy Afternoon", "Commute", "Sea Air")), 10000));
    }

    @Test
    public void withoutNetworkTheHomeShowsTheNetworkError() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; it is set before the main screen opens, so
        // the home's first load already sees it.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity main = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.MainActivity", null);
        String error = main.getString(R.string.text_common_error_network);
        assertTrue(ScreenDriver.texts(main).toString(), ScreenDriver.waitForTexts(main, error));
        assertFalse(ScreenDriver.texts(main).contains("After Midnight"));
    }

    /**
     * The fragment of the class among the manager's fragments and theirs.
     */
    private static Fragment find(FragmentManager manager, String className) {
        // With no fragments added yet this yields null, which counts as not found.
        if (manager.getFragments() == null) {
            return null;
        }
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null) {
                continue;
            }
            // The class must match exactly, so a subclass is not found. A fragment's children are
            // searched before its later siblings, so the first match in that depth-first order
            // wins.
            if (fragment.getClass().getName().equals(className)) {
                return fragment;
            }
            Fragment found = find(fragment.getChildFragmentManager(), className);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
