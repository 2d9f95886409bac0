/*
 * Change listener that refreshes the city data through ChooseCitiesDialog.updateCities each time
 * the watched wheel's item changes.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import com.yy.android.bass.widget.wheelview.OnWheelChangedListener;
import com.yy.android.bass.widget.wheelview.WheelView;

final class CityWheelListener implements OnWheelChangedListener {
	final ChooseCitiesDialog dialog;
	final WheelView wheelView;

	CityWheelListener(final ChooseCitiesDialog dialog,
			final WheelView wheelView) {
		this.dialog = dialog;
		this.wheelView = wheelView;
	}

	@Override
	public final void onChanged(final int index) {
		// Returns early while CityWheelChangeListener has marked a scroll in progress. That
		// listener then does the update itself when the scroll finishes.
		if (dialog.initialized) {
			return;
		}
		ChooseCitiesDialog.updateCities(dialog, wheelView, dialog.cityData,
				index);
	}
}
