/*
 * Holder for the room banner row. The root view is the ViewMultiPager, stored typed so
 * bindViewHolder can check and replace its data.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.ui.widget.viewpager.ViewMultiPager;

final class RoomBannerViewHolder extends ListViewHolder {
	
	ViewMultiPager pager;
	
	final RoomBannerAdapter owner;
	
	public RoomBannerViewHolder(RoomBannerAdapter owner, View root) {
		super(root);
		this.owner = owner;
		pager = (ViewMultiPager)root;
	}
	
}
