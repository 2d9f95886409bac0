/*
 * Download manager screen with two pager tabs, downloaded first and downloading second, under a
 * sliding tab strip. initView builds the pager adapter on the child fragment manager, attaches it,
 * selects page 0, and then styles and binds the strip. The adapter creates each page fragment on
 * first request and caches it in this fragment's fields, so later getItem calls for the same page
 * return the same instance.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.android.bass.widget.PagerSlidingTabStrip;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

public class DownloadMusicFragment extends BaseFragment {

	private PagerSlidingTabStrip slidingTabStrip;
	private ViewPager viewPager;

	/**
	 * Must match the pages that getItem and getPageTitle handle: position 0 and the default
	 * branch.
	 */
	private static final int FRAGMENT_TOTAL = 2;

	DownloadingMusicFragment downloadingMusicFragment;

	DownloadedMusicFragment downloadedMusicFragment;

	@Override
	protected void findViews(View root) {
		slidingTabStrip = (PagerSlidingTabStrip) root
				.findViewById(R.id.tabs);
		viewPager = (ViewPager) root.findViewById(R.id.pager);
	}

	@Override
	protected int getFragmentResource() {
		return R.layout.fragment_download_music;
	}

	@Override
	protected void initView() {
		DownloadStateAdapter adapter = new DownloadStateAdapter(this,
				getChildFragmentManager());
		viewPager.setAdapter(adapter);
		// set base tabdown selection index
		viewPager.setCurrentItem(0, false);
		slidingTabStrip.setTypeface(null, Typeface.NORMAL);
		slidingTabStrip.setTextColor(getResources().getColor(
				R.color.tabdown_n));
		slidingTabStrip.setPressTextColor(getResources().getColor(
				R.color.tabdown_p));
		slidingTabStrip.setIndicatorColor(getResources().getColor(
				R.color.ed_7));
		// The pager already has its adapter at this point, which the strip needs in order to read
		// the page titles.
		slidingTabStrip.setViewPager(viewPager);
		slidingTabStrip.setTabDecorator(new x(this));
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		ErdActionBar customActionBar = new ErdActionBar(
				getActivity());
		customActionBar.a(R.string.download_music_manager);

		customActionBar.a(new w(this));
		return customActionBar;
	}

	private static final class DownloadStateAdapter extends FragmentPagerAdapter {
		final DownloadMusicFragment musicFragment;

		private DownloadStateAdapter(DownloadMusicFragment musicFragment,
				FragmentManager fm) {
			super(fm);
			this.musicFragment = musicFragment;
		}

		@Override
		public int getCount() {
			return FRAGMENT_TOTAL;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment;

			switch (position) {
			case 0:
				// Example: the first getItem(0) creates the fragment, and a second call returns
				// the cached one.
				if (musicFragment.downloadedMusicFragment == null) {
					musicFragment.downloadedMusicFragment = new DownloadedMusicFragment();
				}
				fragment = musicFragment.downloadedMusicFragment;
				break;
			default:
				if (musicFragment.downloadingMusicFragment == null) {
					musicFragment.downloadingMusicFragment = new DownloadingMusicFragment();
				}
				fragment = musicFragment.downloadingMusicFragment;
				break;
			}

			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String title;

			switch (position) {
			case 0:
				title = musicFragment.getResources().getString(
						R.string.downloaded_music);
				break;
			default:
				title = musicFragment.getResources().getString(
						R.string.downloading_music);
				break;
			}

			return title;
		}
	}
}
