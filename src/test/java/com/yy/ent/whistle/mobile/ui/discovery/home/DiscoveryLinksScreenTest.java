package com.yy.ent.whistle.mobile.ui.discovery.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The links of the discovery home on the main screen: a hot song book of a user opens its page in
 * the main screen; the "missing songs" row opens the feedback screen about missing songs.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryLinksScreenTest {

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild("com.yy.ent.whistle.mobile.ui.MainActivity", "com.yy.ent.whistle.mobile.ui.discovery.home.DiscoveryFragment");
    }

    private static final String SONG_BOOK = "com.yy.ent.whistle.mobile.ui.common.group.SongBookSongGroupFragment";

    private static Activity openMain() throws Exception {
        Activity main = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.MainActivity", null);
        assertTrue(ScreenDriver.texts(main).toString(), ScreenDriver.waitForTexts(main, "After Midnight"));
        return main;
    }

    @Test
    public void aHotSongBookOpensItsPage() throws Exception {
        Activity main = openMain();
        ScreenDriver.clickNear(main, "After Midnight");
        ScreenDriver.waitFor(main, () -> ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(SONG_BOOK) != null, 5000);
        assertEquals("602", ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(SONG_BOOK).getArguments().getString("songGroupId"));
        assertTrue(ScreenDriver.texts(main).toString(), ScreenDriver.waitForTexts(main, "Velvet Night", "Small Hours"));
    }

    @Test
    public void theMissingSongsRowOpensTheFeedback() throws Exception {
        Activity main = openMain();
        ScreenDriver.click(main, main.getString(com.yy.ent.whistle.mobile.R.string.discovery_lack_song_action));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.feedback.FeedbackActivity", next.getComponent().getClassName());
        assertEquals("KEY_TYPE_LACK_SONG", next.getStringExtra("type"));
    }
}
