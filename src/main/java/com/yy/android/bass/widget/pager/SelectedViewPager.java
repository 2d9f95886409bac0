/*
 * Keeps the shown page's index in selectedPosition and, when the adapter is a
 * FixedPageFragmentAdapter, tells the previous page it is hidden and the new one it is shown
 * through dispatchSelected. Selection comes from onPageSelected for pages the user moves to. For
 * the first page it comes from onPageInstantiated, which the adapter calls once that page's
 * fragment exists. When scrolling settles, the current page also gets onPageScrollComplete.
 */
package com.yy.android.bass.widget.pager;

import android.content.Context;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that tells its {@link PagerFragment} pages when they are shown and hidden. The pages
 * come from a {@link FixedPageFragmentAdapter}.
 */
public class SelectedViewPager extends ViewPager {

    /**
     * -1 means no page has been told it is shown yet; setAdapter sets it back to -1.
     */
    private int selectedPosition = -1;

    public SelectedViewPager(Context context) {
        this(context, null);
    }

    public SelectedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // SCROLL_STATE_IDLE marks the end of any scroll, including a drag that settles
                // back on the same page.
                if (state == SCROLL_STATE_IDLE && getAdapter() instanceof FixedPageFragmentAdapter) {
                    PagerFragment current = ((FixedPageFragmentAdapter) getAdapter())
                            .getPagerFragment(getCurrentItem());
                    if (current != null) {
                        current.onPageScrollComplete(getCurrentItem());
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // The reset means the new adapter's current page is told it is shown even when its index
        // equals the old one.
        selectedPosition = -1;
        if (adapter instanceof FixedPageFragmentAdapter) {
            ((FixedPageFragmentAdapter) adapter).setPager(this);
        }
    }

    /**
     * Called by the adapter once a page's fragment exists, so the page shown first is told too.
     */
    public void onPageInstantiated(int position) {
        // Only the current page is told, and only if it is not already the selected one, so pages
        // created around it do not trigger selection.
        if (position == getCurrentItem() && selectedPosition != position) {
            select(position);
        }
    }

    private void select(int position) {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof FixedPageFragmentAdapter)) {
            selectedPosition = position;
            return;
        }
        FixedPageFragmentAdapter pages = (FixedPageFragmentAdapter) adapter;
        // The old page hears it is hidden only when a different page was selected before.
        if (selectedPosition >= 0 && selectedPosition != position) {
            PagerFragment old = pages.getPagerFragment(selectedPosition);
            if (old != null) {
                old.dispatchSelected(selectedPosition, false);
            }
        }
        PagerFragment current = pages.getPagerFragment(position);
        // selectedPosition changes only once the fragment exists. If it does not exist yet,
        // onPageInstantiated selects it when the adapter creates it.
        if (current != null) {
            selectedPosition = position;
            current.dispatchSelected(position, true);
        }
    }
}
