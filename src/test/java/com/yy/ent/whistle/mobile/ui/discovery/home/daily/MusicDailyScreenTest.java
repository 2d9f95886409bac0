package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The music daily page, opened in the main screen as nav://daily opens it: the latest day's song
 * book, songs and topic from the backend; its song book opens the public song book page; the older
 * days follow as the list's end is reached, and after the oldest no more are asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicDailyScreenTest {

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild("com.yy.ent.whistle.mobile.ui.MainActivity", "com.yy.ent.whistle.mobile.ui.discovery.home.daily.MusicDailyFragment");
    }

    private static final String DAILY = "com.yy.ent.whistle.mobile.ui.discovery.home.daily.MusicDailyFragment";

    private static final String PUBLIC_SONG_BOOK = "com.yy.ent.whistle.mobile.ui.songbook.PublicSongBookFragment";

    private static Activity openDaily() throws Exception {
        Activity main = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.MainActivity", null);
        Class<?> baseActivity = ScreenDriver.type("com.yy.ent.whistle.mobile.ui.BaseActivity");
        ScreenDriver.type("com.yy.ent.whistle.mobile.utils.AppNavigator")
                .getMethod("openMusicDaily", baseActivity).invoke(null, main);
        return main;
    }

    @Test
    public void showsTheLatestDayAndOpensItsSongBook() throws Exception {
        Activity main = openDaily();
        assertTrue(ScreenDriver.texts(main).toString(), ScreenDriver.waitForTexts(main,
                "First songs we loved", "Old Bridge", "Rooftops", "Which song made you pick up a guitar?"));
        // the day's song row holds each song once, however often the list binds it
        ScreenDriver.waitFor(main, () -> false, 1000);
        assertEquals(ScreenDriver.texts(main).toString(), 1, java.util.Collections.frequency(ScreenDriver.texts(main), "Old Bridge"));
        ScreenDriver.click(main, "First songs we loved");
        ScreenDriver.waitFor(main, () -> ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(PUBLIC_SONG_BOOK) != null, 5000);
        assertEquals("703", ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(PUBLIC_SONG_BOOK).getArguments().getString("targetId"));
    }

    @Test
    public void theOlderDaysFollowUntilTheOldest() throws Exception {
        Activity main = openDaily();
        assertTrue(ScreenDriver.waitForTexts(main, "First songs we loved"));
        ListView list = (ListView) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(DAILY).getView().findViewById(android.R.id.list);
        ScreenDriver.scrollToEnd(list);
        assertTrue(ScreenDriver.texts(main).toString(), ScreenDriver.waitForTexts(main, "Roads at night"));
        ScreenDriver.scrollToEnd(list);
        assertTrue(ScreenDriver.texts(main).toString(), ScreenDriver.waitForTexts(main, "Songs that feel like home"));
        int rows = list.getCount();
        ScreenDriver.scrollToEnd(list);
        ScreenDriver.waitFor(main, () -> false, 2000);
        assertEquals(rows, list.getCount());
    }
}
