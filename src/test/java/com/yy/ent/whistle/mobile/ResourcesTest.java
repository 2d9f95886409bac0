/*
 * Pins raw integer resource ids, as the app's code uses them, to the entry names they must resolve
 * to in the manifest application's resources. It also checks the package name and application
 * class those resources belong to.
 */
package com.yy.ent.whistle.mobile;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The resource numbers that the code was given resolve to the resources of their names, with the
 * manifest's application.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void rawNumbersResolveToTheirNamedResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("erdong_special_subject", res.getResourceEntryName(2131165730));
        // Reading through both the R constant and the raw number shows that the number reaches the
        // same value, not only a resource with the same name.
        assertEquals(res.getString(R.string.erdong_special_subject), res.getString(2131165730));
        assertEquals("user_img", res.getResourceEntryName(2131362199));
        assertEquals("white", res.getResourceEntryName(2131099671));
        // 0xFFFFFFFF is opaque white in ARGB.
        assertEquals(0xFFFFFFFF, res.getColor(2131099671));
        assertEquals("glory_transparent_header_height", res.getResourceEntryName(2131231126));
        // the toasts that SignOnAddSongCallback and ChooseTagsItemListener show
        assertEquals("add_room_list_success", res.getResourceEntryName(0x7F07014E));
        assertEquals("add_room_list_fail", res.getResourceEntryName(0x7F07014F));
        assertEquals("choose_tags_overflow", res.getResourceEntryName(0x7F0701A6));
        assertEquals("com.yy.android.yymusic", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WhistleApp.class, RuntimeEnvironment.getApplication().getClass());
    }
}
