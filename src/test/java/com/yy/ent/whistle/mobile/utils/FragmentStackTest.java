package com.yy.ent.whistle.mobile.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Popping to a tab shows the fragment kept under that tab's tag, with everything above it gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentStackTest {

    /** The stack is static: screens that earlier tests opened may have left fragments on it. */
    @Before
    @After
    public void clear() {
        while (FragmentStack.pop() != null) {
        }
    }

    @Test
    public void popToTagLeavesTheTaggedFragmentOnTop() {
        Fragment tab = new Fragment();
        Fragment album = new Fragment();
        Fragment songBook = new Fragment();
        FragmentStack.push("discovery", tab);
        FragmentStack.push("album", album);
        FragmentStack.push("songbook", songBook);
        assertSame(songBook, FragmentStack.getCurrentFragment());
        assertSame(album, FragmentStack.peekFragment());

        assertSame(tab, FragmentStack.popToTag("discovery"));
        assertSame(tab, FragmentStack.getCurrentFragment());
        assertNull(FragmentStack.peekFragment());

        assertNull(FragmentStack.popToTag("mine"));
        assertNull(FragmentStack.getCurrentFragment());
    }
}
