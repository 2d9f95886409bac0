/*
 * Shows a two-page pager, Recommend and Song Book, under a sliding tab strip. findViews looks up
 * the pager and strip, initParams creates the adapter over the child fragment manager, and
 * initView styles the strip, binds it to the pager and opens the Recommend page. The main screen
 * can then jump to Song Book through setCurrentTab.
 */
package com.yy.ent.whistle.mobile.ui.library;

import android.graphics.Typeface;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.yy.android.bass.widget.PagerSlidingTabStrip;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.android.bass.widget.pager.SelectedViewPager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.MainFragment.MainTab;
import com.yy.ent.whistle.mobile.ui.MainTabChangeClient;
import com.yy.ent.whistle.mobile.ui.discovery.home.DiscoveryFragment;
import com.yy.ent.whistle.mobile.ui.discovery.playlist.SongBookFragment;

public class MusicLibraryFragment extends BaseFragment implements
        OnPageChangeListener, MainTabChangeClient {

    /**
     * Page count returned by the adapter; TAB_RECOMMEND and TAB_SONG_BOOK must stay below it.
     */
    public static final int FRAGMENT_COUNT = 2;
    /**
     * Evaluates to 1, so with two pages the pager keeps the page beside the current one alive and
     * both fragments stay loaded.
     */
    public static final int OFFSCREEN_LIMIT = FRAGMENT_COUNT - 1;

    public static final int TAB_RECOMMEND = 0;
    public static final int TAB_SONG_BOOK = 1;

    private ViewPager mPager;
    private SectionsPagerAdapter mPagerAdapter;

    private PagerSlidingTabStrip mPagerSliding;

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_music_library;
    }

    @Override
    protected void findViews(View contentView) {
        super.findViews(contentView);
        mPager = (SelectedViewPager) contentView.findViewById(R.id.fm_lib_pager);
        mPagerSliding = (PagerSlidingTabStrip) contentView.findViewById(R.id.fm_pager_sliding);
    }

    @Override
    protected void initParams() {
        super.initParams();
        mPagerAdapter = new SectionsPagerAdapter(this, getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        mPager.setAdapter(mPagerAdapter);
        mPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);

        // The strip gets a normal typeface, secondary and pressed text colours and a zero
        // indicator height, and is bound to the pager last.
        mPagerSliding.setTypeface(null, Typeface.NORMAL);
        mPagerSliding.setTextColor(getResources().getColor(R.color.text_secondary));
        mPagerSliding.setPressTextColor(getResources().getColor(R.color.tab_text_pressed));
        mPagerSliding.setIndicatorHeight(0);
        mPagerSliding.setViewPager(mPager);

        // Passing false shows Recommend at once, without a scroll animation, when the view is
        // first built.
        mPager.setCurrentItem(TAB_RECOMMEND, false);
    }

    @Override
    public void setCurrentTab(MainTab tab) {
        if (tab == MainTab.SONGBOOK) {
            mPager.setCurrentItem(TAB_SONG_BOOK);
        }
    }

    /**
     * The adapter keeps the owning fragment so it can read string resources for the tab titles.
     */
    private class SectionsPagerAdapter extends FixedPageFragmentAdapter {

        private final MusicLibraryFragment fragment;

        public SectionsPagerAdapter(MusicLibraryFragment fragment, FragmentManager fm) {
            super(fm);
            this.fragment = fragment;
        }

        @Override
        public int getCount() {
            return FRAGMENT_COUNT;
        }

        @Override
        public PagerFragment getItem(int position) {
            switch (position) {
                case TAB_RECOMMEND:
                    return new DiscoveryFragment();
                case TAB_SONG_BOOK:
                    return new SongBookFragment();
                default:
                    return new DiscoveryFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position) {
                case TAB_RECOMMEND:
                    title = fragment.getString(R.string.lib_tab_recommend);
                    break;
                case TAB_SONG_BOOK:
                    title = fragment.getString(R.string.lib_tab_songbook);
                    break;

            }
            return title;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
