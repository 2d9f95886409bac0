package com.yy.ent.whistle.mobile.ui.albums;

import android.view.View;
import android.widget.AdapterView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.yy.ent.whistle.mobile.ui.albums.model.AlbumTypeItem;

/**
 * A tap on the "all" header (header 0) selects the first type alone; other headers do nothing.
 */
final class AlbumTypesHeaderListener implements StickyGridHeadersGridView.OnHeaderClickListener {
	final AlbumSongsTypeActivity activity;

	AlbumTypesHeaderListener(AlbumSongsTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onHeaderClick(AdapterView<?> parent, View view, long headerId) {
		if (headerId == 0L) {
			for (int i = 0; i < activity.mItems.size(); i++) {
				activity.mItems.get(i).setSelected(i == 0);
			}
			activity.groupAdapter.notifyDataSetChanged();
		}
	}
}
