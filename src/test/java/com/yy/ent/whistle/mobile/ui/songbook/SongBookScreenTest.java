/*
 * Opens the song book activity with the book's id under songGroupId and checks the texts the stub
 * backend serves for that book. The favour test starts the stub server and signs in, then taps the
 * favorite view and waits until it is selected. It then looks through the stored songbookLikes
 * rows for one that pairs the user with book 603. The offline test clears the active network on
 * the connectivity shadow before opening book 602.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.StubServer;

/**
 * A song book's page: its name, maker and songs from the backend; a signed-in user's favourite is
 * kept by the backend; without a network, a song book not kept on the phone leaves the list on its
 * load-failed row.
 */
@RunWith(RobolectricTestRunner.class)
public class SongBookScreenTest {

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild("com.yy.ent.whistle.mobile.ui.songbook.SongBookGroupActivity");
    }

    private static Activity open(String songBookId) throws Exception {
        return ScreenDriver.open("com.yy.ent.whistle.mobile.ui.songbook.SongBookGroupActivity",
                new Intent().putExtra("songGroupId", songBookId));
    }

    @Test
    public void showsTheSongBookAndItsSongs() throws Exception {
        Activity activity = open("601");
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity,
                "Rainy Afternoon", "Xiao Yu", "Rain on the Roof", "Lantern", "Quiet Keys", "Letter Home"));
        // Morning Light must not show on book 601's page.
        assertFalse(ScreenDriver.texts(activity).contains("Morning Light"));
    }

    @Test
    public void aSignedInUserFavoursTheSongBook() throws Exception {
        ScreenDriver.type("com.yy.ent.whistle.mobile.ui.songbook.SongBookGroupActivity");
        StubServer.ensureRunning();
        String userId = MineFixture.signIn();
        Activity activity = open("603");
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity, "Commute", "Neon River"));
        ScreenDriver.find(activity, R.id.favorite).performClick();
        // Selection only shows on the view; the stored like is checked separately below.
        assertTrue(ScreenDriver.waitFor(activity, () -> ScreenDriver.find(activity, R.id.favorite).isSelected(), 10000));
        boolean stored = false;
        // Any one matching row is enough and extra rows are ignored; with no rows, stored stays
        // false.
        for (JsonObject like : MineFixture.storedRows("songbookLikes")) {
            stored |= userId.equals(like.get("userId").getAsString()) && "603".equals(like.get("songbookId").getAsString());
        }
        assertTrue(stored);
    }

    @Test
    public void withoutNetworkASongBookNotKeptShowsTheLoadFailedRow() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is set before open, so the screen loads with no active network.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity activity = open("602");
        // more_progress_message is the text of the load-failed row.
        String failed = activity.getString(R.string.more_progress_message);
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity, failed));
        // Velvet Night must not show, so none of book 602's songs were loaded.
        assertFalse(ScreenDriver.texts(activity).contains("Velvet Night"));
    }
}
