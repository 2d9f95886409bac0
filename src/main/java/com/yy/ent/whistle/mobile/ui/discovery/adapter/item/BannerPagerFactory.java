/*
 * Page factory used when a bound banner row gets a new list. Each call returns a fresh
 * BannerItemHolder tied to the same adapter, so clicks reach that adapter's listener.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import com.yy.ent.whistle.mobile.ui.widget.viewpager.PageItem;
import com.yy.ent.whistle.mobile.ui.widget.viewpager.PageItemFactory;

final class BannerPagerFactory implements PageItemFactory {
	private final BannerAdapter owner;

	BannerPagerFactory(BannerAdapter bannerAdapter) {
		owner = bannerAdapter;
	}

	@Override
	public final PageItem createItem() {
		return new BannerItemHolder(owner);
	}
}
