package com.yy.ent.whistle.mobile.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

/**
 * The artist line under a song in the lists, the player notification and search results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArtistTextUtilsTest {

    @Test
    public void artistLineShowsOnlyThePartsPresent() {
        assertEquals("A/B - 《Album》", ArtistTextUtils.formatArtistSong(Arrays.asList("A", "B"), "Album"));
        assertEquals("A", ArtistTextUtils.formatArtistSong(Collections.singletonList("A"), ""));
        assertEquals("《Album》", ArtistTextUtils.formatArtistSong(null, "Album"));
        assertEquals("", ArtistTextUtils.formatArtistSong(Collections.<String>emptyList(), null));
    }

    @Test
    public void searchEscapesAreDecodedOnceAndTagsKept() {
        assertEquals("<em>Tom</em> & \"Jerry\"",
                ArtistTextUtils.decodeHtmlEscapes("&lt;em&gt;Tom&lt;/em&gt; &amp; &quot;Jerry&quot;"));
        // An escaped ampersand stays an escape, it is not decoded twice.
        assertEquals("&lt;", ArtistTextUtils.decodeHtmlEscapes("&amp;lt;"));
    }
}
