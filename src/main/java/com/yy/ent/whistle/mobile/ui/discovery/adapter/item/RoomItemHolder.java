/*
 * One room cell in the paged room banner. createView inflates it and keeps the cover, name and
 * root views; bindData fills them from a RoomInfo and makes the whole cell clickable. createView
 * must run before bindData, which writes to those stored views.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.widget.viewpager.PageItem;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

final class RoomItemHolder implements PageItem {

	final RoomBannerAdapter owner;

	private ImageView cover;

	private TextView nameText;

	private View root;

	RoomItemHolder(RoomBannerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final View createView(Context context) {
		View root = LayoutInflater.from(context).inflate(
				R.layout.discovery_item_glory_item, null);
		cover = (ImageView) root.findViewById(R.id.glory_room_cover);
		nameText = (TextView) root.findViewById(R.id.glory_room_name);
		this.root = root;
		return root;
	}

	@Override
	public final void bindData(Object item) {
		RoomInfo room = (RoomInfo) item;
		// A null room leaves the cell as it was, keeping any image, name and click handler from an
		// earlier bind.
		if (room != null) {
			ImageLoaders.displayImage(room.getHostImg(), cover);
			nameText.setText(room.getHostName());
			root.setOnClickListener(new RoomClickListener(this, room));
		}
	}

}
