/*
 * Holds the title, progress bar and clickable footer of a progress row inflated from
 * progress_list_item, which ToggleListItem binds.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class ProgressViewHolder extends ListViewHolder {

	public TextView title;
	public ProgressBar progress;
	public View loadingFooter;

	public ProgressViewHolder(View view) {
		super(view);
		this.title = (TextView) view
				.findViewById(R.id.progress_item_title);
		this.progress = (ProgressBar) view
				.findViewById(R.id.progress_item_progress);
		// ToggleListItem sets or clears the click listener on this footer according to its state.
		this.loadingFooter = view.findViewById(R.id.loading_footer);
	}
}
