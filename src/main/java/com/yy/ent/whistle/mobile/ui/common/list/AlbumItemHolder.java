/*
 * Holds the title, artist, cover and bottom-line views of one album cell in a three-album row. It
 * looks them up once from the cell view, and AlbumListAdapter fills them on each bind.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.imageview.OverlayBgImageView;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class AlbumItemHolder extends ListViewHolder {
	TextView titleView;
	TextView artistView;
	OverlayBgImageView coverImage;
	View bottomLine;

	/**
	 * Any id missing from the cell layout leaves its field null.
	 */
	public AlbumItemHolder(View view) {
		super(view);
		titleView = (TextView) view.findViewById(R.id.top_title);
		coverImage = (OverlayBgImageView) view.findViewById(R.id.top_image);
		artistView = (TextView) view.findViewById(R.id.top_sub_title);
		bottomLine = view.findViewById(R.id.top_bottom_line);
	}
}
