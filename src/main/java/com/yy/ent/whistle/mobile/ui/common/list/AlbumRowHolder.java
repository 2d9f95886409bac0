/*
 * Wraps one row view and builds one AlbumItemHolder for each of its three cell views.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class AlbumRowHolder extends ListViewHolder {

	final AlbumListAdapter owner;
	final AlbumItemHolder[] rows;

	public AlbumRowHolder(AlbumListAdapter owner, View view) {
		super(view);
		this.owner = owner;
		// Index 0 to 2 here pairs with items[0] to items[2] in AlbumListAdapter.bindViewHolder, so
		// the order must stay in step with the layout.
		this.rows = new AlbumItemHolder[] {
				new AlbumItemHolder(view.findViewById(R.id.common_triplet_item_1)),
				new AlbumItemHolder(view.findViewById(R.id.common_triplet_item_2)),
				new AlbumItemHolder(view.findViewById(R.id.common_triplet_item_3)) };
	}
}
