/*
 * Lets scroll-sync code reach pager pages by index: the current position, the page count, each
 * page's ObservableFragment and the current list, plus a setter for the shared scroll offset.
 */
package com.yy.ent.whistle.mobile.ui.common.observablescrollview;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;

/**
 * 提供一系列方法，便于管理多个ObservableFragment
 */
public interface FragmentPagerHost {

    public abstract int getCurrentPosition();

    public abstract ObservableFragment getFragment(int position);

    public abstract ObservableListView getCurrentListView();

    public abstract void setScrollOffset(int scrollOffset);

    public abstract int getCount();
}
