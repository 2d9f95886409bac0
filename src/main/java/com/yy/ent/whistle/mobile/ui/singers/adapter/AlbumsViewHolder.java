/*
 * Row holder that looks up the album ViewPager once, when the row view is built, so binding can
 * set a pager adapter directly. Its click handler does nothing.
 */
package com.yy.ent.whistle.mobile.ui.singers.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class AlbumsViewHolder extends ListViewHolder implements View.OnClickListener {

	ViewPager albumPager;

	public AlbumsViewHolder(View aItemView) {
		super(aItemView);
		albumPager = (ViewPager) aItemView.findViewById(R.id.album_pager);
	}

	@Override
	public final void onClick(View v) {
	}
}
