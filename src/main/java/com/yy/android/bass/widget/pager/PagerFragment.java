package com.yy.android.bass.widget.pager;

import android.support.v4.app.Fragment;

/**
 * A page of a {@link SelectedViewPager}: it hears when it becomes the shown page and when it
 * stops being it. A page chosen before it is resumed hears it once it is resumed.
 */
public abstract class PagerFragment extends Fragment {

    private boolean pageSelected;
    private boolean selectionPending;
    private int pagePosition;

    /**
     * This page became the shown one; position is its index in the pager.
     */
    public void onSelected(int position) {
    }

    /**
     * Another page is shown now; position is this page's index.
     */
    public void onUnSelected(int position) {
    }

    /**
     * The pager tells the page its index when it makes it.
     */
    public void setPosition(int position) {
    }

    /**
     * The pager came to rest with this page shown; position is its index.
     */
    public void onPageScrollComplete(int position) {
    }

    public boolean isPageSelected() {
        return pageSelected;
    }

    final void dispatchSelected(int position, boolean selected) {
        if (pageSelected == selected) {
            return;
        }
        pageSelected = selected;
        pagePosition = position;
        if (!isResumed()) {
            selectionPending = selected;
            return;
        }
        selectionPending = false;
        if (selected) {
            onSelected(position);
        } else {
            onUnSelected(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (selectionPending) {
            selectionPending = false;
            onSelected(pagePosition);
        }
    }
}
