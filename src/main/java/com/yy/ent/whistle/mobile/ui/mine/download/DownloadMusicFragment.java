/*
 * Hosts the download screen as two swipeable tabs, with finished downloads on the first page and
 * in-progress downloads on the second. findViews grabs the tab strip and pager. initView then sets
 * a child-fragment pager adapter and links the strip to the pager. The adapter creates each page
 * fragment lazily and stores it in this fragment's fields, so it is built once and reused. The
 * custom action bar shows a title and hands its actions to a listener bound to this fragment.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.android.bass.widget.PagerSlidingTabStrip;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

public class DownloadMusicFragment extends BaseFragment {
    /**
     * Page count returned by the adapter; valid positions are 0 and 1.
     */
    private static final int FRAGMENT_TOTAL = 2;

    private PagerSlidingTabStrip slidingTabStrip;
    private ViewPager viewPager;


    DownloadedMusicFragment downloadedMusicFragment;
    DownloadingMusicFragment downloadingMusicFragment;


    @Override
    protected void findViews(View view) {
        slidingTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_view);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
    }

    @Override
    protected void initView() {
        // getChildFragmentManager nests the page fragments under this fragment rather than the
        // activity.
        DownloadStateAdapter adapter = new DownloadStateAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, false);

        slidingTabStrip.setTypeface(null, Typeface.NORMAL);
        slidingTabStrip.setTextColor(getResources().getColor(R.color.c562));
        slidingTabStrip.setPressTextColor(getResources().getColor(R.color.c521));
        slidingTabStrip.setIndicatorColor(getResources().getColor(R.color.c522));
        // Linked last, after the pager has its adapter, so the strip can build its tabs from
        // getPageTitle.
        slidingTabStrip.setViewPager(viewPager);
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar actionBar = new ErdActionBar(getActivity());
        actionBar.showTitle(R.string.actionbar_download_title);
        actionBar.setActionListener(new BackNavigationListener(this));
        return actionBar;
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.act_download;
    }

    // ---------------------------------------------------------------------------
    // Inner class

    private static final class DownloadStateAdapter extends FragmentPagerAdapter {
        final DownloadMusicFragment fragment;

        private DownloadStateAdapter(DownloadMusicFragment fragment, FragmentManager fm) {
            super(fm);
            this.fragment = fragment;
        }

        @Override
        public final int getCount() {
            return FRAGMENT_TOTAL;
        }

        @Override
        public final Fragment getItem(int position) {
            // Position 0 is the downloaded list, and every other position falls to the downloading
            // list. Each instance is kept in the outer fragment's field and returned again on
            // later calls.
            switch (position) {
                case 0:
                    if (null == fragment.downloadedMusicFragment) {
                        fragment.downloadedMusicFragment = new DownloadedMusicFragment();
                    }
                    return fragment.downloadedMusicFragment;
                default:
                    if (null == fragment.downloadingMusicFragment) {
                        fragment.downloadingMusicFragment = new DownloadingMusicFragment();
                    }
                    return fragment.downloadingMusicFragment;
            }
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Titles follow the same split as getItem: 0 is downloaded, and any other position is
            // downloading.
            switch (position) {
                case 0:
                    return fragment.getResources().getString(R.string.downloaded_music_tab_title);
                default:
                    return fragment.getResources().getString(R.string.downloading_music_tab_title);
            }
        }
    }
}
