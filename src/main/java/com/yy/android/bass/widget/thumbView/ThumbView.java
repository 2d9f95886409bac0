/*
 * Builds a like control: a thumb image and a count label inflated into a LinearLayout that toggles
 * on click. setState stores the liked flag and count as a baseline. Each click flips the image's
 * selected state and computes the shown count from that baseline. It then calls run on an
 * ActionRunner built around a ThumbCallback, which reads the selected state and passes it to the
 * listener.
 */
package com.yy.android.bass.widget.thumbView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.bass.util.ActionCallback;
import com.yy.android.bass.util.ActionRunner;
import com.yy.android.bass.widget.R;

public class ThumbView extends LinearLayout implements View.OnClickListener {
	/**
	 * Package-private so that ThumbCallback can read the listener and the image directly.
	 */
	ThumbActionListener thumbListener;

	private TextView thumbCount;
	ImageView thumbButton;
	private ActionRunner clickGuard;
	private boolean liked;
	private long count;
	/**
	 * Initialized with the fields, before the constructors call initViews, so clickGuard is built
	 * around a non-null callback.
	 */
	private ActionCallback callback = new ThumbCallback(
			this);

	public ThumbView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public ThumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ThumbView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_thumb_view,
				this, true);
		thumbButton = (ImageView) findViewById(R.id.thumb_btn);
		thumbCount = (TextView) findViewById(R.id.thumb_count);
		setOnClickListener(this);
		clickGuard = new ActionRunner(callback);
	}

	private void setCountText(String count, boolean selected) {
		thumbCount.setText(count);
		if (selected) {
			thumbCount.setTextColor(Color.parseColor("#ddbd6c"));
		} else {
			thumbCount.setTextColor(Color.parseColor("#202020"));
		}
	}

	public final void setThumbListener(ThumbActionListener listener) {
		thumbListener = listener;
	}

	public final void setState(boolean liked, long count) {
		this.count = count;
		this.liked = liked;
		thumbButton.setSelected(liked);
		setCountText(String.valueOf(count), liked);
	}

	@Override
	public void onClick(View v) {
		// canToggle() is called on the listener at each click, if one is set. A false
		// result ignores the click.
		if (thumbListener == null || thumbListener.canToggle()) {// 允许切换状态

		} else {
			return;
		}
		boolean selected = !thumbButton.isSelected();
		thumbButton.setSelected(selected);

		long countValue;
		// The count comes from the setState baseline, which clicks never change. A liked baseline
		// of 5 gives 4 when unselected and 5 when reselected; a not-liked baseline of 5 gives 6
		// when selected. It never drops below 0.
		if (this.liked) {
			if (!selected) {
				countValue = this.count > 0 ? this.count - 1 : 0;
			} else {
				countValue = this.count;
			}
		} else {
			if (selected) {
				countValue = this.count + 1;
			} else {
				countValue = this.count;
			}
		}

		setCountText(String.valueOf(countValue), selected);
		clickGuard.run();
	}

	public void setThumbResource(int resId) {
		if (thumbButton != null) {
			thumbButton.setImageResource(resId);
		}
	}
}
