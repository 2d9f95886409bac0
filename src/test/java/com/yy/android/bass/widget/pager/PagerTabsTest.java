/*
 * Tests that PagerSlidingTabStrip and SelectedViewPager stay in step and that each PagerFragment
 * is told when it is selected and when it is left. setUp builds a started activity holding a tab
 * strip above a pager of three recording pages. It attaches a tab decorator that writes each tab's
 * checked state into an array by tab index. Each step then drains the main looper, because
 * selection callbacks arrive through posted work.
 */
package com.yy.android.bass.widget.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yy.android.bass.widget.ITabDecorator;
import com.yy.android.bass.widget.PagerSlidingTabStrip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tab strip follows the pager, and each page hears when it is shown and when it is left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagerTabsTest {

    /** A page that writes down what it hears. */
    public static class Page extends PagerFragment {
        /**
         * Events in the order they arrive, as "selected N" or "left N", so a test can compare the
         * whole history as one string.
         */
        final List<String> heard = new ArrayList<String>();

        @Override
        public void onSelected(int position) {
            heard.add("selected " + position);
        }

        @Override
        public void onUnSelected(int position) {
            heard.add("left " + position);
        }
    }

    /**
     * The adapter hands back these same instances, so the tests read each page's history directly
     * from this array.
     */
    private final Page[] pages = {new Page(), new Page(), new Page()};
    /**
     * Checked state per tab, indexed by position. The decorator keeps it up to date.
     */
    private final boolean[] checked = new boolean[3];
    private SelectedViewPager pager;
    private PagerSlidingTabStrip tabs;

    @Before
    public void setUp() {
        // The activity is taken through its whole start-up, so its fragment manager can add the
        // pages.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        tabs = new PagerSlidingTabStrip(activity);
        pager = new SelectedViewPager(activity);
        // Fragment transactions place pages by container id, so the pager needs a view id before
        // the adapter is set.
        pager.setId(View.generateViewId());
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(root);
        pager.setAdapter(new FixedPageFragmentAdapter(activity.getSupportFragmentManager()) {
            @Override
            public PagerFragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "tab " + position;
            }
        });
        tabs.setViewPager(pager);
        tabs.setTabDecorator(new ITabDecorator() {
            @Override
            public void decorate(boolean isChecked, View tab) {
                // Uses the tab's index among its siblings as its position. This works because each
                // tab is a direct child of the strip's row.
                checked[((ViewGroup) tab.getParent()).indexOfChild(tab)] = isChecked;
            }
        });
        // Drains posted work so the first page's selection has been delivered before any test
        // runs.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup tabRow() {
        // The strip's first child is the row that holds the tab views.
        return (ViewGroup) tabs.getChildAt(0);
    }

    @Test
    public void theFirstPageIsSelectedOnceItIsShown() {
        assertEquals(3, tabRow().getChildCount());
        assertTrue(checked[0]);
        assertFalse(checked[1]);
        // Page 0 hears its selection exactly once, even though both the initial layout and the tab
        // strip are involved.
        assertEquals("[selected 0]", pages[0].heard.toString());
        assertEquals("[]", pages[1].heard.toString());
    }

    @Test
    public void tappingATabShowsItsPageAndMovesTheSelection() {
        // A click on tab 2 only starts the page change. The idle call lets the pager settle and
        // the callbacks run.
        tabRow().getChildAt(2).performClick();
        idle();

        assertEquals(2, pager.getCurrentItem());
        assertTrue(checked[2]);
        assertFalse(checked[0]);
        // Page 0 first hears its selection and then its leaving, in that order. Page 2 hears only
        // its own selection.
        assertEquals("[selected 0, left 0]", pages[0].heard.toString());
        assertEquals("[selected 2]", pages[2].heard.toString());
        assertTrue(pages[2].isPageSelected());
    }
}
