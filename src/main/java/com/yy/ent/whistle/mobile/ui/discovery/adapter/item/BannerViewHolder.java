/*
 * List row holder for the banner item. Its root view is the ViewMultiPager itself, kept typed so
 * binding can compare and replace its data.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.ui.widget.viewpager.ViewMultiPager;

final class BannerViewHolder extends ListViewHolder {
	final BannerAdapter owner;
	
	ViewMultiPager pager;
	
	public BannerViewHolder(BannerAdapter owner, View root) {
		super(root);
		this.owner = owner;
		pager = (ViewMultiPager)root;
	}
}
