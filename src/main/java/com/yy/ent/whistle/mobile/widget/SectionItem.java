/*
 * Section header row with a title and an optional action text. Attribute values are read into
 * fields before the layout is inflated, then initViews applies them. The setters afterwards update
 * both the field and the view.
 */
package com.yy.ent.whistle.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.android.R;

/**
 * 带有标题和可选操作文字的分区项
 */
public class SectionItem extends LinearLayout {
	private TextView titleView;
	private TextView actionView;

	private String sectionTitle;
	private String actionTitle;
	private boolean showAction;

	private OnClickListener actionClickListener;

	public SectionItem(Context context) {
		super(context);
		// The code-only constructor reads no attributes, so the title starts null and the action
		// is hidden.
		initViews();
	}

	public SectionItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// readAttributes must run before initViews, which copies the fields into the views it has
		// just inflated.
		readAttributes(attrs, defStyle);
		initViews();
	}

	public SectionItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs, 0);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_cell_section,
				this, true);
		titleView = (TextView) findViewById(R.id.item_section_title);
		actionView = (TextView) findViewById(R.id.item_section_action);

		titleView.setText(sectionTitle);
		if (showAction) {
			actionView.setText(actionTitle);
			actionView.setVisibility(View.VISIBLE);
			// actionClickListener is still null during construction, so the listener that takes
			// effect is the one later given to setActionClickListener.
			if (actionClickListener != null) {
				actionView.setOnClickListener(actionClickListener);
			}
		} else {
			actionView.setVisibility(View.GONE);
		}
	}

	private void readAttributes(AttributeSet attrs, int defStyle) {
		// defStyle is passed as the default style attribute, and indexes 0, 2 and 1 are positions
		// in the SectionItem styleable. A missing show flag keeps the action hidden.
		TypedArray ta = getContext().obtainStyledAttributes(attrs,
				R.styleable.SectionItem, defStyle, 0);
		sectionTitle = ta
				.getString(0);
		actionTitle = ta
				.getString(2);
		showAction = ta.getBoolean(
				1, false);
		ta.recycle();
	}

	public final void setActionClickListener(OnClickListener listener) {
		actionClickListener = listener;
		// Passing null clears the field but leaves any listener already on the view.
		if (listener != null) {
			actionView.setOnClickListener(listener);
		}
	}

	public void setActionTitle(String actionTitle) {
		this.actionTitle = actionTitle;
		actionView.setText(actionTitle);
	}

	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
		titleView.setText(sectionTitle);
	}

	/**
	 * Changes visibility only; the earlier text stays.
	 */
	public void setShowActionTitle(boolean s) {
		showAction = s;
		if (s) {
			actionView.setVisibility(View.VISIBLE);
		} else {
			actionView.setVisibility(View.GONE);
		}
	}
}
