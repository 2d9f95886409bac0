/*
 * Page factory used when the banner row is first created. Each call returns a new BannerItemHolder
 * that reports clicks through the given adapter.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import com.yy.ent.whistle.mobile.ui.widget.viewpager.PageItem;
import com.yy.ent.whistle.mobile.ui.widget.viewpager.PageItemFactory;

final class BannerViewFactory implements PageItemFactory {
	private final BannerAdapter owner;

	BannerViewFactory(BannerAdapter bannerAdapter) {
		owner = bannerAdapter;
	}

	@Override
	public final PageItem createItem() {
		return new BannerItemHolder(owner);
	}
}
