/*
 * Wraps a ViewPager and a row of small square indicator views, one per adapter page, with the
 * selected page's indicator red and the rest gray. The constructor inflates the layout, finds both
 * children and registers a page-change listener. setAdapter installs the adapter and rebuilds the
 * indicators from its page count. The listener reads the dots array that setAdapter builds, so a
 * page selection recolours the dots from the latest setAdapter call.
 */
package com.yy.ent.whistle.mobile.ui.common.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.android.bass.util.DisplayUtils;
import com.yy.ent.whistle.mobile.R;

public class MultiViewPager extends LinearLayout {
	ViewPager pager;

	PagerAdapter adapter;

	ViewGroup dotsContainer;

	ImageView[] dots;

	/**
	 * Dot side length and left margin in dip, converted to pixels for each dot in setAdapter.
	 */
	final int dotSize = 10;

	final int dotMargin = 5;
	
	private final int dotSpacing = 3;

	public MultiViewPager(Context context) {
		this(context, null);
	}

	public MultiViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_multi_pager, this);
		pager = (ViewPager) findViewById(R.id.pager);
		dotsContainer = (LinearLayout) findViewById(R.id.pager_dot_container);
		pager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Repaints every dot rather than just the old and new ones, so no previous
				// position needs to be tracked.
				for (int i = 0; i < dots.length; i++) {
					if (i == position) {
						dots[i].setBackgroundColor(Color.RED);
					} else {
						dots[i].setBackgroundColor(Color.GRAY);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	public void setAdapter(PagerAdapter adapter) {

		this.adapter = adapter;

		// A null adapter is stored, but the pager and the existing dots are left as they were.
		if (adapter == null)
			return;

		pager.setAdapter(adapter);

		int count = adapter.getCount();

		// Old dots are removed first so the container holds only the dots for the new adapter's
		// pages.
		if (dots != null) {
			for (ImageView old : dots) {
				dotsContainer.removeView(old);
			}
		}

		dots = new ImageView[count];

		for (int i = 0; i < count; i++) {
			ImageView iv = new ImageView(getContext());
			// The first dot starts red to match the pager's first page before any selection event
			// arrives.
			if (i == 0) {
				iv.setBackgroundColor(Color.RED);
			} else {
				iv.setBackgroundColor(Color.GRAY);
			}
			// Each dot is 10 dip square with a 5 dip left margin; at density 2.0 that is 20 px
			// square with a 10 px gap before it.
			LayoutParams lp = new LayoutParams((int) DisplayUtils.dipToPx(dotSize, getContext()), (int) DisplayUtils.dipToPx(dotSize, getContext()));
			lp.setMargins((int) DisplayUtils.dipToPx(dotMargin, getContext()), 0, 0, 0);
			iv.setLayoutParams(lp);
			dotsContainer.addView(iv);
			dots[i] = iv;
		}

	}

}
