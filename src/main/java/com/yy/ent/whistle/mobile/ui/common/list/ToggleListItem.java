/*
 * A footer row with two states. State 0 shows the labelOn text with a visible progress bar and no
 * footer click. State 1 shows the labelOff text, hides the bar and forwards footer clicks to the
 * given listener. expand and collapse switch the state and report whether it changed; the row
 * shows the change only after its next bind.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class ToggleListItem extends ListItem implements
		View.OnClickListener {

	/**
	 * 0 or 1, starting at 0; any other value makes bindViewHolder change nothing.
	 */
	private int state;
	private int labelOnRes = -1;
	private int labelOffRes = -1;
	private View.OnClickListener clickListener;

	public ToggleListItem(Context context, int viewType,
			View.OnClickListener clickListener) {
		super(context, viewType);
		labelOnRes = R.string.search_more_results;
		labelOffRes = R.string.more_progress_message;
		this.clickListener = clickListener;
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		final View view = LayoutInflater.from(context).inflate(
				R.layout.progress_list_item, parent, false);

		return new ProgressViewHolder(view);
	}

	@Override
	public final void bindViewHolder(ListViewHolder vh, int convertPosition,
			int viewHolderPosition) {
		ProgressViewHolder holder = (ProgressViewHolder) vh;

		if (this.state == 0) {
			holder.title.setText(this.labelOnRes);
			holder.progress.setVisibility(View.VISIBLE);
			// Clearing the listener drops any click listener set by an earlier bind in state 1.
			holder.loadingFooter.setOnClickListener(null);
		} else if (this.state == 1) {
			holder.title.setText(this.labelOffRes);
			holder.progress.setVisibility(View.GONE);
			holder.loadingFooter.setOnClickListener(this);
		}

	}

	public final boolean collapse() {
		if (this.state == 1) {
			this.state = 0;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}

	/**
	 * For example, expand() in state 0 sets 1 and returns true; a second call returns false and
	 * leaves the state at 1.
	 */
	public final boolean expand() {
		if (this.state == 0) {
			this.state = 1;
			return true;
		} else {
			return false;
		}
	}

	public final void onClick(View v) {
		if (this.clickListener != null)
			this.clickListener.onClick(v);
	}
}
