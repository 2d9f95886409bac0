/*
 * Page factory used when the room row is first created. Each call returns a new RoomItemHolder, so
 * each cell keeps its own views.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import com.yy.ent.whistle.mobile.ui.widget.viewpager.PageItem;
import com.yy.ent.whistle.mobile.ui.widget.viewpager.PageItemFactory;

final class RoomViewFactory implements PageItemFactory {

	final RoomBannerAdapter owner;

	RoomViewFactory(RoomBannerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final PageItem createItem() {
		return new RoomItemHolder(owner);
	}

}
