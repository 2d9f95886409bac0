/*
 * A smaller category header whose right side holds two action views, shown or hidden per call. Its
 * initView replaces the parent's: it sets a header icon, leaves headerView unassigned, and puts
 * the action layout in the right container. The setMoreActionEnable methods toggle the container
 * and each action's visibility.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.ent.whistle.mobile.R;

public class MusicGroupListCategoryView extends ListItemCategoryView {

	/**
	 * Assigned in initView during the superclass constructor; an explicit initializer here would
	 * overwrite them afterwards.
	 */
	private View firstActionView;
	private View secondActionView;

	public MusicGroupListCategoryView(Context context) {
		super(context);
	}

	public MusicGroupListCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MusicGroupListCategoryView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected final void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.list_item_category_view,
				this, true);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(
						R.dimen.common_small_category_top_height)));
		((ImageView) findViewById(R.id.category_header))
				.setImageResource(R.drawable.category_common_more_header_icon);
		categoryView = (TextView) findViewById(R.id.category_name);
		rightContainer = (ViewGroup) findViewById(R.id.category_right_container);
		rightContainer.setOnClickListener(this);
		bottomLine = findViewById(R.id.category_bottom_line);
		View actionsView = View.inflate(getContext(), R.layout.list_item_buttons_action_view, null);
		firstActionView = actionsView.findViewById(R.id.first_action);
		secondActionView = actionsView.findViewById(R.id.second_action);
		// The action layout becomes the right container's only child.
		this.setRightItemView(actionsView);
	}

	public final void disableMoreAction() {
		setMoreActionEnable(false, false);
	}

	/**
	 * Shows the more action as the first button with the given text, or hides both buttons.
	 */
	public void setMoreActionEnable(String moreText, boolean enable) {
		// The text is set only when the first action view is a TextView.
		setMoreActionEnable(enable, false);
		if (firstActionView instanceof TextView) {
			((TextView) firstActionView).setText(moreText);
		}
	}

	/**
	 * choose drives the first action and download the second. For example, (true, false) shows the
	 * container and the first action and hides the second with INVISIBLE, so it keeps its space.
	 */
	public void setMoreActionEnable(boolean choose, boolean download) {
		if (choose || download) {
			rightContainer.setVisibility(VISIBLE);
		} else {
			rightContainer.setVisibility(INVISIBLE);
		}
		firstActionView.setVisibility(choose ? VISIBLE : INVISIBLE);
		secondActionView.setVisibility(download ? VISIBLE : INVISIBLE);
	}
}
