package com.yy.ent.whistle.mobile.ui.albums;

import com.yy.ent.whistle.mobile.ui.songbook.adapter.TagsActionListener;

/**
 * Keeps only the activity reference; the grid's adapter selects a tapped type itself.
 */
final class AlbumTypesListener implements TagsActionListener {

	final AlbumSongsTypeActivity activity;

	AlbumTypesListener(AlbumSongsTypeActivity activity) {
		this.activity = activity;
	}
}
