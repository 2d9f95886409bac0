package com.yy.ent.whistle.mobile.ui.musicgroup;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.yy.android.bass.widget.PagerSlidingTabStrip;
import com.yy.android.bass.widget.pager.SelectedViewPager;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

/**
 * Two-tab page (group and hotspot) that outside code can also switch through the
 * MusicGroupTabChangeClient call.
 */
public class MusicGroupMainFragment extends BaseFragment  implements OnPageChangeListener,MusicGroupTabChangeClient{

	private ViewPager mPager;
	private PagerSlidingTabStrip mPagerSliding;
	
	private MusicGroupMainFragment$SectionsPagerAdapter mPagerAdapter;

	/**
	 * TAB_ values match the page order in the pager adapter.
	 */
	public static final int TAB_GROUP = 0;
	public static final int TAB_HOTSPOT = 1;
	
	/**
	 * With two pages, this limit keeps both tab fragments alive while switching.
	 */
	private static final int OFFSCREENPAGELIMIT = 2;
	
	public static final int FRAGMENT_COUNT = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		return super.onCreateCustomActionBar();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void findViews(View view) {
		super.findViews(view);
		
		mPager = (SelectedViewPager) view.findViewById(2131361924);
		mPager.setOnPageChangeListener(this);
		mPager.setOffscreenPageLimit(OFFSCREENPAGELIMIT);
		
		mPagerAdapter = new MusicGroupMainFragment$SectionsPagerAdapter(this, getChildFragmentManager());
		mPager.setAdapter(mPagerAdapter);
		// false jumps to the first page without the scroll animation.
		mPager.setCurrentItem(0, false);

		mPagerSliding = (PagerSlidingTabStrip) view.findViewById(2131362031);
		mPagerSliding.setTypeface(null, Typeface.NORMAL);
		mPagerSliding.setTextColor(getResources().getColor(2131099697));
		mPagerSliding.setPressTextColor(getResources().getColor(2131099692));
		mPagerSliding.setIndicatorColor(getResources().getColor(2131099693));
		mPagerSliding.setOnPageChangeListener(this);
		// Bound after the pager has its adapter, since the strip builds its tabs from the
		// adapter's titles.
		mPagerSliding.setViewPager(mPager);
	}

	@Override
	protected int onGetFragmentLayout() {
		return 2130903187;
	}
	
	@Override
	public void setCurrentTab(MusicGroupMainFragment$MusicGroupTab tab) {
		// The checks run in order, so each later one can dereference what the earlier ones ruled
		// out. A null tab, a bad index or a call before findViews is ignored.
		boolean paramsValid = true;
		paramsValid = paramsValid && mPagerAdapter != null;
		paramsValid = paramsValid && tab != null;
		paramsValid = paramsValid && tab.index >= 0 && tab.index < mPagerAdapter.getCount();
		if (paramsValid) {
			onPageChangeTo(tab.index);
		}
	}
	
	public void onPageChangeTo(int index) {
		// Direct callers with a larger index are ignored. setCurrentTab already bounds the index
		// by the page count.
		if (mPager != null && index <= 2) {
			mPager.setCurrentItem(index, false);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
	}
	
}
