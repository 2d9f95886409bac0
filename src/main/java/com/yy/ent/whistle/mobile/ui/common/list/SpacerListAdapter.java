/*
 * An empty spacer row whose height is fixed when its view is created; bind then collapses or shows
 * it. The view-type factories read the height from a dimension resource. The one-argument factory
 * uses view type 1 and marks the row hidden, so it binds with GONE.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class SpacerListAdapter extends ListItem {

	private int height;
	private boolean hidden;

	private SpacerListAdapter(Context context, int viewType, int height) {
		super(context, viewType);
		this.height = height;
	}

	private SpacerListAdapter(Context context, int height) {
		this(context, 1, height);
		this.hidden = true;
	}

	public static SpacerListAdapter create(Context context, int viewType) {
		return new SpacerListAdapter(context, viewType, context.getResources()
				.getDimensionPixelSize(R.dimen.common_categport_spacer));
	}

	public static SpacerListAdapter create(Context context) {
		return new SpacerListAdapter(context, context.getResources()
				.getDimensionPixelSize(R.dimen.common_categport_spacer));
	}

	public static SpacerListAdapter create(Context context, int viewType,
			int height) {
		// Here height is a dimension resource id, converted to pixels through
		// getDimensionPixelSize.
		return new SpacerListAdapter(context, viewType, context.getResources()
				.getDimensionPixelSize(height));
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.spacer_item, viewGroup, false);
		// A height of 0 or less, e.g. a dimension that resolves to 0 px, makes the row match the
		// parent's height instead.
		if (height > 0) {
			view.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, height));
		} else {
			view.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT));
		}
		return new SpacerViewHolder(this, view);
	}

	@Override
	public final void bindViewHolder(ListViewHolder vh, int i, int subPosition) {
		SpacerViewHolder holder = (SpacerViewHolder) vh;
		// Only the inner spacer view's visibility changes; the row view keeps the height set in
		// createViewHolder.
		if (hidden) {
			holder.spacer.setVisibility(View.GONE);
		} else {
			holder.spacer.setVisibility(View.VISIBLE);
		}
	}
}
