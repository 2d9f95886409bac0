/*
 * A section header bar that inflates its layout into itself at a fixed height. It lets callers set
 * the category name, show or hide the bottom line, swap the single view in the right container,
 * and receive clicks on that container. Each constructor calls initView, which subclasses may
 * override to change the setup.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.ent.whistle.mobile.R;

public class ListItemCategoryView extends RelativeLayout implements
		View.OnClickListener {

	protected RightClickListener rightClickListener;

	protected View headerView;
	protected TextView categoryView;
	protected View bottomLine;
	protected ViewGroup rightContainer;

	public ListItemCategoryView(Context context) {
		super(context);
		initView(context);
	}

	public ListItemCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ListItemCategoryView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Called from every constructor, so an override runs before the subclass's own field
	 * initializers.
	 */
	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.list_item_category_view,
				this, true);
		// Width matches the parent; height comes from the common_category_top_height dimension.
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(
						R.dimen.common_category_top_height)));
		headerView = findViewById(R.id.category_header);
		categoryView = (TextView) findViewById(R.id.category_name);
		rightContainer = (ViewGroup) findViewById(R.id.category_right_container);
		rightContainer.setOnClickListener(this);
		bottomLine = findViewById(R.id.category_bottom_line);
	}

	@Override
	public void onClick(View v) {
		// Only clicks on the right container reach the listener, and only when one is set.
		if (v.getId() == rightContainer.getId()) {
			if (rightClickListener != null) {
				rightClickListener.onRightClick(v);
			}
		}
	}

	public void setBottomLineVisible(boolean visible) {
		bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setCategory(String category) {
		categoryView.setText(category);
	}

	public void setRightClickListener(RightClickListener rightClickListener) {
		this.rightClickListener = rightClickListener;
	}

	/**
	 * 右侧加点东西
	 */
	public void setRightItemView(View right) {
		// Only child 0 is removed, so when used only through this method the container holds at
		// most one view. A null argument just clears it.
		if (rightContainer.getChildAt(0) != null) {
			rightContainer.removeViewAt(0);
		}
		if (right != null) {
			ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			rightContainer.addView(right, vlp);
		}

	}
}
