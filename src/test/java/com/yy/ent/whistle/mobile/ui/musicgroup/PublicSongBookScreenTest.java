package com.yy.ent.whistle.mobile.ui.musicgroup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A group's public song book: its songs with their recommendations, and its details from a tap on
 * the header beside the group's name; a signed-in user's thumb on a song is kept; a member
 * recommends a song with a reason and the song joins the book; a recommendation without a reason
 * is refused and the refusal shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicSongBookScreenTest {

    private static final String BOOK = "com.yy.ent.whistle.mobile.ui.songbook.PublicSongBookActivity";

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild(BOOK, CommunityScreens.MAIN,
                "com.yy.ent.whistle.mobile.ui.songbook.recommend.RecommendMusicFragment");
    }

    @After
    public void close() {
        CommunityScreens.closeAll();
    }

    private static Activity openBook(String id, String... shown) throws Exception {
        Activity activity = CommunityScreens.open(BOOK, new Intent().putExtra("targetId", id));
        assertTrue(ScreenDriver.texts(activity).toString(), CommunityScreens.waitFor(
                () -> ScreenDriver.texts(activity).containsAll(java.util.Arrays.asList(shown)), 10000));
        return activity;
    }

    private static android.support.v4.app.Fragment bookPage(Activity activity) {
        for (android.support.v4.app.Fragment fragment
                : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getClass().getName().equals("com.yy.ent.whistle.mobile.ui.songbook.PublicSongBookFragment")) {
                return fragment;
            }
        }
        throw new AssertionError("no public song book page");
    }

    private static JsonObject storedRemark(String psbookId, String songId) throws Exception {
        for (JsonObject remark : MineFixture.storedRows("remarks")) {
            if (psbookId.equals(remark.get("psbookId").getAsString()) && songId.equals(remark.get("songId").getAsString())) {
                return remark;
            }
        }
        return null;
    }

    /**
     * The recommend page of a song for the book, opened over the book's page in the main screen
     * (as the book's song pickers open it), with the reason typed.
     */
    private static Activity recommend(String songId, String songName, String reason) throws Exception {
        Activity main = CommunityScreens.open(CommunityScreens.MAIN, null);
        CommunityScreens.navigate("openPublicSongBook", main, "701");
        assertTrue(CommunityScreens.waitFor(() -> ScreenDriver.texts(main).contains("Songs that feel like home"), 10000));
        SongBaseInfo song = new SongBaseInfo();
        song.setSongId(songId);
        song.setSongName(songName);
        CommunityScreens.navigate("openRecommendMusic", main, song, "701");
        assertTrue(CommunityScreens.waitFor(() -> ScreenDriver.find(main, R.id.fragment_recommend_reason) != null, 5000));
        ((TextView) ScreenDriver.find(main, R.id.fragment_recommend_reason)).setText(reason);
        ScreenDriver.click(main, main.getString(R.string.action_publish));
        return main;
    }

    @Test
    public void aPublicSongBookShowsItsSongsAndRecommendations() throws Exception {
        Activity activity = openBook("701", "Songs that feel like home", "Morning Light", "Plays every morning in my kitchen.",
                "My grandmother hummed this.");
        // only the group's name in the header is a link: a tap on the maker's name opens the details
        assertNull(ScreenDriver.find(activity, R.id.et_description));
        ScreenDriver.tapOn((TextView) ScreenDriver.withText(activity, "Ah Mi.. Folk Cor.."), "Ah Mi");
        assertTrue(CommunityScreens.waitFor(() -> ScreenDriver.find(activity, R.id.et_description) != null, 10000));
    }

    @Test
    public void aSignedInUserThumbsUpASong() throws Exception {
        String userId = LiveScreens.signIn();
        Activity activity = openBook("702", "Roads at night", "Velvet Night");
        // the page has its songs and then asks for the user's thumbs, which redraw the rows
        assertTrue(CommunityScreens.waitFor(() -> !bookPage(activity).getLoaderManager().hasRunningLoaders(), 10000));
        // and lays the redrawn rows out at its next frame: a tap before that is undone by the redraw
        CommunityScreens.waitFor(() -> false, 0);

        // the thumb of the row of song 1017, "Velvet Night"
        android.view.View row = ScreenDriver.withText(activity, "Velvet Night");
        while (row.findViewById(R.id.fav_button) == null) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.fav_button).performClick();

        assertTrue(CommunityScreens.waitFor(() -> MineFixture.storedRows("apiThumbs").toString()
                .contains("\"702_1017|" + userId + "\""), 10000));
    }

    @Test
    public void aMemberRecommendsASongWithAReason() throws Exception {
        CommunityScreens.memberOf("301");
        recommend("1005", "Lantern", "For rainy walks home.");

        assertTrue(CommunityScreens.waitFor(() -> storedRemark("701", "1005") != null, 10000));
        assertTrue(storedRemark("701", "1005").get("content").getAsString().equals("For rainy walks home."));
        assertTrue(CommunityScreens.row("psbooks", "701").getAsJsonArray("songIds").toString().contains("\"1005\""));
    }

    @Test
    public void aRecommendationWithoutAReasonIsRefused() throws Exception {
        CommunityScreens.memberOf("301");
        recommend("1006", "City of Lights", "");
        CommunityScreens.waitFor(() -> ShadowToast.getLatestToast() != null, 5000);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(storedRemark("701", "1006") != null);
        assertFalse(CommunityScreens.row("psbooks", "701").getAsJsonArray("songIds").toString().contains("\"1006\""));
    }
}
