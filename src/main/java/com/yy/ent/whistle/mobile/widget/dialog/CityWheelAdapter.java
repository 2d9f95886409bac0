/*
 * Wheel adapter whose items are the owning ChooseCitiesDialog's provinceNames array. The array is
 * read again on each call, so the count and text follow whatever array the dialog holds at that
 * moment.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.wheelview.adapter.WheelTextAdapter;
import com.yy.ent.whistle.mobile.R;

final class CityWheelAdapter extends WheelTextAdapter {
	final ChooseCitiesDialog dialog;

	protected CityWheelAdapter(final ChooseCitiesDialog dialog, Context context) {
		super(context, R.layout.layout_wheel_city_child);
		this.dialog = dialog;
		// Tells the wheel to read the items once at construction.
		notifyDataChangedEvent();
	}

	@Override
	public final View getItem(final int index, final View view, final ViewGroup parent) {
		return super.getItem(index, view, parent);
	}

	@Override
	protected final CharSequence getItemText(final int index) {
		// No bounds check: the wheel must ask only for indexes below getItemsCount().
		return dialog.provinceNames[index];
	}

	@Override
	public final int getItemsCount() {
		return dialog.provinceNames.length;
	}
}
