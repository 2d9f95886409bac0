/*
 * Caches the header's TextView, found once by id, so each bind only sets its text.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class TextHeaderHolder extends ListViewHolder {

	public TextView textView;

	TextHeaderHolder(View itemView) {
		super(itemView);
		this.textView = (TextView) itemView.findViewById(R.id.textheader_text);
	}

}
