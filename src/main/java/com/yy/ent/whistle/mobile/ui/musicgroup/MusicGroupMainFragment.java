/*
 * Shows a two-page pager, group and hotspot, with a tab strip bound to it. findViews creates the
 * pager and adapter, so setCurrentTab has no effect before it runs. Until then the null checks
 * turn the call into a no-op. Other code switches tabs through
 * MusicGroupTabChangeClient.setCurrentTab, which checks the tab's index against the adapter's
 * count and then jumps without animation. The page-change callbacks registered on the pager and
 * the strip are empty.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.PagerSlidingTabStrip;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.android.bass.widget.pager.SelectedViewPager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.group.GroupFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.hotspot.HotspotFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

public class MusicGroupMainFragment extends BaseFragment  implements OnPageChangeListener,MusicGroupTabChangeClient{

	private ViewPager mPager;
	private PagerSlidingTabStrip mPagerSliding;
	
	private SectionsPagerAdapter mPagerAdapter;

	public static final int TAB_GROUP = 0;
	public static final int TAB_HOTSPOT = 1;
	
	/**
	 * With two pages, a limit of 2 keeps both page fragments alive once created.
	 */
	private static final int OFFSCREENPAGELIMIT = 2;
	
	/**
	 * Matches the page count the adapter returns.
	 */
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
		
		// The layout's pager must be a SelectedViewPager, or this cast throws.
		mPager = (SelectedViewPager) view.findViewById(R.id.pager);
		mPager.setOnPageChangeListener(this);
		mPager.setOffscreenPageLimit(OFFSCREENPAGELIMIT);
		
		// The child fragment manager nests the page fragments in this fragment's lifecycle.
		mPagerAdapter = new SectionsPagerAdapter(this, getChildFragmentManager());
		mPager.setAdapter(mPagerAdapter);
		// Opens on the group page without a scroll animation.
		mPager.setCurrentItem(0, false);

		mPagerSliding = (PagerSlidingTabStrip) view.findViewById(R.id.top_tabs);
		mPagerSliding.setTypeface(null, Typeface.NORMAL);
		mPagerSliding.setTextColor(getResources().getColor(R.color.text_tertiary));
		mPagerSliding.setPressTextColor(getResources().getColor(R.color.text_primary));
		mPagerSliding.setIndicatorColor(getResources().getColor(R.color.primary));
		mPagerSliding.setOnPageChangeListener(this);
		// The strip takes its tabs and titles from the pager's adapter, so the adapter must be set
		// first.
		mPagerSliding.setViewPager(mPager);
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.layout_music_group_main_fragment;
	}
	
	@Override
	public void setCurrentTab(MusicGroupTab tab) {
		// The && chain stops at the first failure, so tab.index is not read when tab is null and
		// getCount is not called without an adapter; e.g. HOTSPOT (1) passes because 1 < 2.
		boolean paramsValid = true;
		paramsValid = paramsValid && mPagerAdapter != null;
		paramsValid = paramsValid && tab != null;
		paramsValid = paramsValid && tab.index >= 0 && tab.index < mPagerAdapter.getCount();
		if (paramsValid) {
			onPageChangeTo(tab.index);
		}
	}
	
	public void onPageChangeTo(int index) {
		// Does nothing before findViews has set mPager; the jump is not animated.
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

	/**
	 * The pages that setCurrentTab can switch to; index is the page's position in the pager.
	 */
	public enum MusicGroupTab {
		GROUP(TAB_GROUP),
		HOTSPOT(TAB_HOTSPOT);

		public final int index;

		MusicGroupTab(int index) {
			this.index = index;
		}
	}

	/**
	 * Serves a fixed set of two pages whose positions match the tab constants.
	 */
	static class SectionsPagerAdapter extends FixedPageFragmentAdapter
	{
	  final MusicGroupMainFragment fragment;

	  public SectionsPagerAdapter(MusicGroupMainFragment fragment, FragmentManager manager)
	  {
	    super(manager);
	    this.fragment = fragment;
	  }

	  @Override
	  public int getCount()
	  {
	    // Must stay in step with the switch cases below and with the enum indices.
	    return 2;
	  }

	  @Override
	  public PagerFragment getItem(int position)
	  {
	    BottomBarListViewFragment item;
	    switch (position)
	    {
	    case 0:
	      // Each call builds a new fragment instance.
	      item = new GroupFragment();
	      break;
	    case 1:
	      item = new HotspotFragment();
	      break;
	    // Reached only for positions outside 0 and 1, which fall back to the group page.
	    default:
	      item = new GroupFragment();
	    }
	    // Logs each time the pager asks for a page fragment.
	    Logger2.info(this, "getItem");
	    return item;
	  }

	  @Override
	  public CharSequence getPageTitle(int position)
	  {
	    // Positions other than 0 and 1 get an empty title.
	    String title = "";
	    switch (position)
	    {
	    case 0:
	      title = fragment.getString(R.string.music_group_sub_group_title);
	      break;
	    case 1:
	      title = fragment.getString(R.string.music_group_sub_hotspot_title);
	    }
	    return title;
	  }
	}
}
