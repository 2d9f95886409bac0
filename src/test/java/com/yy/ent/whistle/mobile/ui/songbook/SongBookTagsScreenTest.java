/*
 * Opens the tag activity with flag 1 and defaultId 403, then waits for all six tags. A tag counts
 * as chosen when the view holding its text is selected. Header taps go straight to the sticky
 * grid's performHeaderClick with a null view and a header index: 0 is the "all" header and 1 is a
 * group's header.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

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
 * The song book tag grid: the tags under their groups, the passed tag chosen; a tap chooses another
 * tag alone; a tap on a group's header changes nothing, a tap on the "all" header chooses "all" in
 * place of every tag.
 */
@RunWith(RobolectricTestRunner.class)
public class SongBookTagsScreenTest {

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild("com.yy.ent.whistle.mobile.ui.songbook.SongBookTagsActivity");
    }

    private static Activity open() throws Exception {
        // 403 is the tag chosen on opening; the tests show it is Jazz.
        Activity activity = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.songbook.SongBookTagsActivity",
                new Intent().putExtra("flag", 1).putExtra("defaultId", 403L));
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity,
                "Folk", "Pop", "Jazz", "Electronic", "Piano", "Night"));
        return activity;
    }

    private static boolean chosen(Activity activity, String tag) {
        // withText must find the tag, or the isSelected call throws.
        return ScreenDriver.withText(activity, tag).isSelected();
    }

    @Test
    public void aTappedTagIsTheOnlyOneChosen() throws Exception {
        Activity activity = open();
        assertTrue(chosen(activity, "Jazz"));
        ScreenDriver.click(activity, "Pop");
        ScreenDriver.waitFor(activity, () -> chosen(activity, "Pop"), 3000);
        assertTrue(chosen(activity, "Pop"));
        assertFalse(chosen(activity, "Jazz"));
    }

    @Test
    public void onlyTheAllHeaderChangesTheChoice() throws Exception {
        Activity activity = open();
        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) activity.findViewById(R.id.gridview);
        grid.performHeaderClick(null, 1);
        // A condition that never holds makes this a plain 500 ms pause, giving any change time to
        // show.
        ScreenDriver.waitFor(activity, () -> false, 500);
        assertTrue(chosen(activity, "Jazz"));
        grid.performHeaderClick(null, 0);
        // Waits for Jazz to clear, then checks that none of the six tags is left chosen.
        ScreenDriver.waitFor(activity, () -> !chosen(activity, "Jazz"), 3000);
        for (String tag : new String[] {"Folk", "Pop", "Jazz", "Electronic", "Piano", "Night"}) {
            assertFalse(tag, chosen(activity, tag));
        }
    }
}
