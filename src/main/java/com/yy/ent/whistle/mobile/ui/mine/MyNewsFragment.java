/*
 * Shows two pages, replies and notifications, in a ViewPager with a sliding tab strip. Each tab
 * label is a BadgeView whose dot is shown when the count stored for that tab in CommonPrefs is
 * above zero. The pager adapter is registered on EventBus only while the fragment is resumed. On
 * each news change event it re-reads the count for that type and posts the dot change to the UI
 * thread.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.graphics.Typeface;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.android.bass.widget.PageViewProvider;
import com.yy.android.bass.widget.PagerSlidingTabStrip;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.android.bass.widget.pager.SelectedViewPager;
import com.yy.android.yymusic.core.mine.news.clients.NewsStatusChangeClient;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.widget.badge.BadgeView;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

public class MyNewsFragment extends BaseFragment {
	/**
	 * The tab constants are also indexes into badgeViews, and FRAGMENT_COUNT must match the number
	 * of tabs.
	 */
	public static final int TAB_REPLY = 0;
	public static final int TAB_NOTIFY = 1;
	public static final int FRAGMENT_COUNT = 2;
	
	private ViewPager mPager;
	private PagerSlidingTabStrip mPagerSliding;
	private SectionsPagerAdapter mPagerAdapter;
	
	@Override
	public boolean isShowBottomBar() {
		return false;
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		ErdActionBar actionBar = new ErdActionBar(getActivity());
		actionBar.showTitle(R.string.my_news_title);
		actionBar.setActionListener(new MyNewsBackListener(this));
		return actionBar;
	}
	
	@Override
	protected int onGetFragmentLayout() {
		return R.layout.my_news_frag;
	}
	
	@Override
	protected void findViews(View view) {
		super.findViews(view);
		mPager = (SelectedViewPager)view.findViewById(R.id.viewpager);
		// The child fragment manager makes the pages nested fragments of this one; the first page
		// is set without a scroll animation.
		mPagerAdapter = new SectionsPagerAdapter(this, getChildFragmentManager());
		mPager.setAdapter(mPagerAdapter);
		mPager.setCurrentItem(TAB_REPLY, false);
		
		mPagerSliding = (PagerSlidingTabStrip)view.findViewById(R.id.tabs);
		mPagerSliding.setTypeface(null, Typeface.NORMAL);
		mPagerSliding.setIndicatorColor(getResources().getColor(R.color.rose));
		mPagerSliding.setTabDecorator(new NewsBadgeColorListener(this));
		// The strip is attached last, after the pager has its adapter and the strip has its
		// styling.
		mPagerSliding.setViewPager(mPager);
	}

	@Override
    public void onPause() {
        super.onPause();
        // The adapter, not the fragment, is registered because the adapter implements
        // NewsStatusChangeClient.
        EventBus.unregister(mPagerAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(mPagerAdapter);
    }

	static class SectionsPagerAdapter extends FixedPageFragmentAdapter implements PageViewProvider, NewsStatusChangeClient {
		final MyNewsFragment myNewsFragment;
	    
		/**
		 * There is one badge per tab, created once in the constructor and returned again on every
		 * getPageViewLayout call.
		 */
		private BadgeView[] badgeViews = new BadgeView[MyNewsFragment.FRAGMENT_COUNT];

	    public SectionsPagerAdapter(MyNewsFragment fragment, FragmentManager fm) {
	        super(fm);
	        this.myNewsFragment = fragment;
	        
	        badgeViews[MyNewsFragment.TAB_REPLY] = createBadgeView();
	        badgeViews[MyNewsFragment.TAB_NOTIFY] = createBadgeView();
	        
	        // Example: a stored replyNewsCount of 3 shows the reply dot at creation, while 0
	        // leaves it hidden.
	        long replyRedDot = CommonPrefs.getInstance(fragment.getActivity()).getLong("replyNewsCount");
	        long notifyRedDot = CommonPrefs.getInstance(fragment.getActivity()).getLong("notifyNewsCount");
	        
	        if (replyRedDot > 0) {
				badgeViews[MyNewsFragment.TAB_REPLY].show();
			}
			if (notifyRedDot > 0) {
				badgeViews[MyNewsFragment.TAB_NOTIFY].show();
			}
	    }
	    
	    private BadgeView createBadgeView() {
			// The view is inflated with no parent; the tab strip places it later.
			return (BadgeView)LayoutInflater.from(myNewsFragment.getActivity()).inflate(R.layout.badge_view_tab, null);
		}
	    
	    private void showDot(BadgeView badgeView, boolean show) {
			// runOnUiThread makes the badge change on the UI thread, whichever thread delivers the
			// event.
			myNewsFragment.getActivity().runOnUiThread(new BadgeAnimTask(this, show, badgeView));
		}
	    
	    @Override
	    public int getCount() {
	        return MyNewsFragment.FRAGMENT_COUNT;
	    }

	    @Override
	    public PagerFragment getItem(int position) {
	    	NewsTabFragment fragment;
	        switch (position) {
	            case MyNewsFragment.TAB_REPLY:
	                fragment = new NewsReplyFragment();
	                break;
	            case MyNewsFragment.TAB_NOTIFY:
	                fragment = new NewsNotifyFragment();
	                break;
	            // Any position other than 1 falls back to a reply page.
	            default:
	                fragment = new NewsReplyFragment();
	        }
	        return fragment;
	    }
	    
	    @Override
		public View getPageViewLayout(int position) {
	    	// This sets the tab's title text on each call. A position outside 0 to 1 throws
	    	// ArrayIndexOutOfBoundsException when badgeViews is indexed.
	    	switch (position) {
	    		case MyNewsFragment.TAB_REPLY:
	    			TextView tv_reply = (TextView)badgeViews[position].getContentView();
	    			tv_reply.setText(R.string.news_reply_title);
	    			break;
	    		case MyNewsFragment.TAB_NOTIFY:
	    			TextView tv_nitfy = (TextView)badgeViews[position].getContentView();
	    			tv_nitfy.setText(R.string.news_notify_title);
	    			break;
			}
			return badgeViews[position];
		}
	    
	    @Override
	    public void onNewsChanged(NewsStatusChangeClient.NewsType type) {
	    	// The count is re-read on every event, so the dot follows the stored value. For
	    	// example, a count dropping to 0 hides the dot. Other NewsType values are ignored.
	    	if (type == NewsStatusChangeClient.NewsType.REPLY) {
	    		long count = CommonPrefs.getInstance(myNewsFragment.getActivity()).getLong("replyNewsCount");
				if (count > 0) {
					showDot(badgeViews[MyNewsFragment.TAB_REPLY], true);
				} else {
					showDot(badgeViews[MyNewsFragment.TAB_REPLY], false);
				}
			} else if (type == NewsStatusChangeClient.NewsType.NOTIFY) {
				long count = CommonPrefs.getInstance(myNewsFragment.getActivity()).getLong("notifyNewsCount");
				if (count > 0) {
					showDot(badgeViews[MyNewsFragment.TAB_NOTIFY], true);
				} else {
					showDot(badgeViews[MyNewsFragment.TAB_NOTIFY], false);
				}
			}
	    }
	}

}
