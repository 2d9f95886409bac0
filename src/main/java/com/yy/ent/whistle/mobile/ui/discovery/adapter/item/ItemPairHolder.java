/*
 * Row holder made of several song book cells, each reached by index through getItem.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;

public abstract class ItemPairHolder extends ListViewHolder {

	protected ItemPairHolder(View root) {
		super(root);
	}

	public abstract SongbookItemHolder getItem(int index);

}
