/*
 * Holds the album header row view and its action view, which is looked up once when the holder is
 * created.
 */
package com.yy.ent.whistle.mobile.ui.albums;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

/**
 *  专辑详情界面的头部自定义部分
 */
public final class AlbumHeaderHolder extends ListViewHolder {

	View actionView;

	public AlbumHeaderHolder(View itemView) {
		super(itemView);

		actionView = itemView.findViewById(R.id.header_action);
	}
}
