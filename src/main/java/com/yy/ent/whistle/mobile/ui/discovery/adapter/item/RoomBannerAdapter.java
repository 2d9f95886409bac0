/*
 * List item that shows rooms in a paging view, four per page. createViewHolder inflates the pager
 * and fills it through a view factory. bindViewHolder refills it with a pager factory only when
 * the list differs from what the pager shows. Room clicks reach the callback stored here through
 * RoomItemHolder and RoomClickListener.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.widget.viewpager.ViewMultiPager;

import java.util.List;

public final class RoomBannerAdapter extends ListItem {

	private List<RoomInfo> rooms;

	RoomClickCallback listener;

	/**
	 * Passed to both setData calls, so creating and rebinding the row split rooms into pages the
	 * same way.
	 */
	private final int pageSize = 4;

	public RoomBannerAdapter(Context context, List<RoomInfo> rooms,
			RoomClickCallback callback) {
		super(context, 8);
		this.rooms = rooms;
		this.listener = callback;
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.discovery_item_glory_banner, parent, false);
		((ViewMultiPager) view).setData(new RoomViewFactory(this), rooms,
				pageSize);
		Logger2.info(this, "glory banner item create......");
		return new RoomBannerViewHolder(this, view);
	}

	@Override
	public final void bindViewHolder(ListViewHolder holder, int currentPosition, int totalPosition) {
		RoomBannerViewHolder bannerViewHolder = (RoomBannerViewHolder) holder;
		// Compares against the pager's current list to avoid rebuilding its pages on every bind.
		if (!bannerViewHolder.pager.isSameData(rooms)) {
			bannerViewHolder.pager.setData(new RoomPagerFactory(this),
					rooms, pageSize);
		}
		Logger2.info(this, "glory banner item update......");
	}

}
