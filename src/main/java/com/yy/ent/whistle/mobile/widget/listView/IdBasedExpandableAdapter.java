package com.yy.ent.whistle.mobile.widget.listView;

import android.view.View;
import android.widget.ListAdapter;

import com.yy.ent.whistle.mobile.R;

/**
 * ExpandableAdapter based on resource ids.
 */
public final class IdBasedExpandableAdapter extends BaseExpandableAdapter {

	/** Instance attributes */
	private int clickViewId;
	private int detailViewId;

	/**                                                                    
	 * Instantiates a new id based expandable adapter.
	 *
	 * @param wrapped the wrapped {@link ListAdapter}
	 */
	public IdBasedExpandableAdapter(ListAdapter wrapped) {
		// Uses the default ids R.id.click_view and R.id.expandable, so every row layout must
		// contain both.
		this(wrapped, R.id.click_view, R.id.expandable);
	}

	/**
	 * Instantiates a new id based expandable adapter.
	 *
	 * @param wrapped the wrapped {@link ListAdapter}
	 * @param clickViewId The id of the view which should trigger expanding the
	 *        hidden view on click
	 * @param detailViewId The id of the expandable detail view
	 */
	public IdBasedExpandableAdapter(ListAdapter wrapped, int clickViewId, int detailViewId) {
		super(wrapped);
		this.clickViewId = clickViewId;
		this.detailViewId = detailViewId;
	}

	@Override
	public View getClickableView(View wrappedListItemView) {
		// A row without this id returns null, and getView then throws when it sets the click
		// listener.
		return wrappedListItemView.findViewById(clickViewId);
	}

	@Override
	public View getDetailView(View wrappedListItemView) {
		// A row without this id returns null, and getView then throws when it measures the detail
		// view.
		return wrappedListItemView.findViewById(detailViewId);
	}
}
