package com.yy.android.bass.widget;

import android.view.View;

/**
 * A pager adapter that gives {@link PagerSlidingTabStrip} its own view for each tab instead of a
 * title.
 */
public interface PageViewProvider {

    View getPageViewLayout(int position);
}
