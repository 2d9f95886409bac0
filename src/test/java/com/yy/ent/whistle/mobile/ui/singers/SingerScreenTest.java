package com.yy.ent.whistle.mobile.ui.singers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayScreens;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A singer's page: the name from the backend over the songs tab with the singer's songs, then the
 * albums tab, whose album opens the album's page; a singer the backend does not know keeps the
 * name empty and shows no songs.
 */
@RunWith(RobolectricTestRunner.class)
public class SingerScreenTest {

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild("com.yy.ent.whistle.mobile.ui.singers.SingerSummaryActivity");
    }

    private static Activity open(String singerId) throws Exception {
        return ScreenDriver.open("com.yy.ent.whistle.mobile.ui.singers.SingerSummaryActivity",
                new Intent().putExtra("singerId", singerId));
    }

    @Test
    public void showsTheSingerHisSongsAndHisAlbums() throws Exception {
        PlayScreens.firstStartOnWifi();
        PlayScreens.playable(60000, "1011", "1012", "1013", "1014", "1015");
        Activity activity = open("103");
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity,
                "The Paper Boats", "Paper Boats", "Folded Maps", "Summer Kite", "Island Radio"));
        // a singer with no user account has no link to a host's page
        assertEquals(null, ScreenDriver.find(activity, R.id.glory_link));
        // a tapped song plays (the list's header row comes before the songs)
        Activity player = PlayScreens.tapSong(activity, "Summer Kite");
        assertTrue(LiveScreens.waitFor(player, () -> PlayScreens.playing("1013"), 30000));
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        assertTrue(ScreenDriver.waitFor(activity, () -> ScreenDriver.find(activity, R.id.top_image) != null, 10000));
        ScreenDriver.find(activity, R.id.top_image).performClick();
        android.content.Intent album = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.albums.AlbumSongGroupActivity", album.getComponent().getClassName());
        assertEquals("203", album.getStringExtra("songGroupId"));
    }

    /**
     * The texts of the pager's page in view.
     */
    private static java.util.List<String> shownPage(Activity activity) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.pager);
        java.util.List<String> texts = new java.util.ArrayList<String>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                texts.addAll(ScreenDriver.texts(page));
            }
        }
        return texts;
    }

    @Test
    public void anUnknownSingerShowsNoSongs() throws Exception {
        Activity activity = open("999");
        String loading = activity.getString(R.string.text_common_loading);
        ScreenDriver.waitFor(activity, () -> !shownPage(activity).contains(loading), 10000);
        assertTrue(ScreenDriver.texts(activity, R.id.singer_name).isEmpty());
        assertTrue(shownPage(activity).toString(), shownPage(activity).isEmpty());
    }
}
