/*
 * Page factory used when a room row is rebound with a new list. Each call returns a new
 * RoomItemHolder tied to the same adapter.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import com.yy.ent.whistle.mobile.ui.widget.viewpager.PageItem;
import com.yy.ent.whistle.mobile.ui.widget.viewpager.PageItemFactory;

final class RoomPagerFactory implements PageItemFactory {
	final RoomBannerAdapter owner;

	RoomPagerFactory(RoomBannerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final PageItem createItem() {
		return new RoomItemHolder(owner);
	}
}
