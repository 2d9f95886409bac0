package com.yy.ent.whistle.mobile.ui.albums;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An album's page: its header (name, singer) and its songs from the backend; an album the backend
 * does not know leaves the list on its load-failed row. The album types under their title: the
 * passed type chosen; a tap on a group's header changes nothing, on the "all" header it chooses
 * "all" in place of the type.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumScreenTest {

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild("com.yy.ent.whistle.mobile.ui.albums.AlbumSongGroupActivity");
    }

    private static Activity open(String albumId) throws Exception {
        return ScreenDriver.open("com.yy.ent.whistle.mobile.ui.albums.AlbumSongGroupActivity",
                new Intent().putExtra("songGroupId", albumId));
    }

    @Test
    public void showsTheAlbumAndItsSongs() throws Exception {
        Activity activity = open("202");
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity,
                "City of Lights", "歌手：Mo Ran", "Last Bus Home", "Neon River", "Rooftops", "Subway Poem"));
    }

    @Test
    public void anUnknownAlbumShowsTheLoadFailedRow() throws Exception {
        Activity activity = open("999");
        String failed = activity.getString(R.string.more_progress_message);
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity, failed));
    }

    @Test
    public void theAlbumTypesKeepThePassedTypeUntilTheAllHeader() throws Exception {
        Activity activity = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.albums.AlbumSongsTypeActivity",
                new Intent().putExtra("defaultId", 403L));
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity,
                "专辑", "Folk", "Jazz", "Piano"));
        assertTrue(ScreenDriver.withText(activity, "Jazz").isSelected());
        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) activity.findViewById(R.id.gvGroups);
        grid.performHeaderClick(null, 1);
        ScreenDriver.waitFor(activity, () -> false, 500);
        assertTrue(ScreenDriver.withText(activity, "Jazz").isSelected());
        grid.performHeaderClick(null, 0);
        ScreenDriver.waitFor(activity, () -> !ScreenDriver.withText(activity, "Jazz").isSelected(), 3000);
        for (String type : new String[] {"Folk", "Pop", "Jazz", "Electronic", "Piano", "Night"}) {
            assertFalse(type, ScreenDriver.withText(activity, type).isSelected());
        }
    }
}
