/*
 * Holds the single-song row's pager and page indicator. Each holder gets its own pager adapter,
 * which MusicDailySingleSongItem fills with page views on bind.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.pager.CirclePageIndicator;
import com.yy.ent.whistle.mobile.R;

final class SingleSongViewHolder extends ListViewHolder {

	ViewPager pager;

	CirclePageIndicator indicator;

	MusicDailySingleSongItem.DailySingleSongPagerAdapter pagerAdapter;

	public SingleSongViewHolder(View root) {
		super(root);

		this.pager = (ViewPager) root.findViewById(R.id.daily_single_song_pager);
		this.indicator = (CirclePageIndicator) root.findViewById(R.id.daily_single_song_indicator);

		// Asks the pager's ancestors not to intercept touch events, so horizontal swipes are meant
		// to stay with the pager.
		this.pager.requestDisallowInterceptTouchEvent(true);
		pagerAdapter = new MusicDailySingleSongItem.DailySingleSongPagerAdapter();
		this.pager.setAdapter(pagerAdapter);

		// The indicator is bound after the adapter is set, so it tracks this pager's pages.
		this.indicator.setViewPager(pager);
		this.indicator.setCurrentItem(0);
	}

}
