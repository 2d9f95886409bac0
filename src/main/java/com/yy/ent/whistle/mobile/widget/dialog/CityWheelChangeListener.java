/*
 * Scroll listener for the province and city wheels. While a scroll is in progress, it sets the
 * dialog's initialized flag, which makes CityWheelListener skip its per-step updates. When the
 * scroll ends, it clears the flag and calls updateCities once, using the current item of
 * secondWheelView.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import com.yy.android.bass.widget.wheelview.OnWheelScrollListener;
import com.yy.android.bass.widget.wheelview.WheelView;

final class CityWheelChangeListener implements OnWheelScrollListener {
	final ChooseCitiesDialog dialog;
	final WheelView wheelView;
	final WheelView secondWheelView;

	CityWheelChangeListener(final ChooseCitiesDialog dialog,
			final WheelView wheelView, final WheelView secondWheelView) {
		this.dialog = dialog;
		this.wheelView = wheelView;
		this.secondWheelView = secondWheelView;
	}

	@Override
	public final void onScrollingStarted() {
		// Holds back CityWheelListener's onChanged updates for as long as the scroll lasts.
		dialog.initialized = true;
	}

	@Override
	public final void onScrollingFinished() {
		dialog.initialized = false;
		final WheelView wheelX = wheelView;
		final String[][] cityData = dialog.cityData;
		final int selected = secondWheelView.getCurrentItem();
		// A single refresh after scrolling takes the place of all the skipped intermediate
		// changes.
		ChooseCitiesDialog.updateCities(dialog, wheelX, cityData, selected);
	}
}
