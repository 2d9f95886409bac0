package com.yy.ent.whistle.mobile.ui.singers;

import android.os.Bundle;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.FragmentPagerHost;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.ObservableFragment;

/**
 * Pages for the singer tabs. Each created page is kept in fragments so that scroll sync can reach
 * the visible list.
 */
class SingerSummaryFragment$SectionsPagerAdapter extends FixedPageFragmentAdapter implements FragmentPagerHost {
    private final String[] pageTitles = {"歌曲", "专辑"};
    private SparseArray<ObservableFragment> fragments;
    private int scrollPosition;

    final SingerSummaryFragment parentFragment;

    public SingerSummaryFragment$SectionsPagerAdapter(SingerSummaryFragment parent, FragmentManager fm) {
        super(fm);
        fragments = new SparseArray<ObservableFragment>(SingerSummaryFragment.FRAGMENT_COUNT);
        this.parentFragment = parent;
    }

    @Override
    public int getCount() {
        return SingerSummaryFragment.FRAGMENT_COUNT;
    }

    @Override
    public final int getCurrentPosition() {
        return this.parentFragment.mPager.getCurrentItem();
    }

    @Override
    public final ObservableFragment getFragment(int position) {
        // Returns null for a page that has not been created yet.
        return fragments.get(position);
    }

    @Override
    public PagerFragment getItem(int position) {
        ObservableFragment fragment = null;
        switch (position) {
            case SingerSummaryFragment.TAB_SONGS:
                fragment = new ArtistSongsFragment();
                break;

            case SingerSummaryFragment.TAB_ALBUMS:
                fragment = new ArtistAlbumsFragment();
                break;
        }
        if (fragment != null) {
            fragments.append(position, fragment);
            // Pages receive the parent's arguments, which is where they read "singerId". When the
            // header has scrolled, "position_key" is set to 1 before the arguments are handed on.
            Bundle bundle = parentFragment.getArguments();
            if (scrollPosition > 0) {
                bundle.putInt("position_key", 1);
            }
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public final ObservableListView getCurrentListView() {
        // Returns null when the current page has not been created yet.
        ObservableFragment f = fragments.get(getCurrentPosition());
        return f != null ? f.getListView() : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // pageTitles is indexed directly, so any position outside 0 to 1 throws.
        return pageTitles[position];
    }


    @Override
    public final void setScrollOffset(int scrollOffset) {
        this.scrollPosition = scrollOffset;
    }

}
