/*
 * RelativeLayout that, once its XML children are inflated, appends a hidden status panel aligned
 * to the bottom and then a full-size network-disabled view. showErrorState and showLoadingState
 * reuse the panel's message text, retry area and loading area. Both rely on onFinishInflate having
 * run: showErrorState does nothing before that, while showLoadingState needs the views to exist.
 */
package com.yy.ent.whistle.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenor.android.R;

/**
 * 加载数据时显示状态的提示布局
 */
public class StatusLayout extends RelativeLayout {

	public StatusLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public StatusLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StatusLayout(Context context) {
		super(context);
	}

	private View retryView;
	private View loadingView;
	private TextView messageView;

	/**
	 * 展示异常状态的布局
	 */
	public final void showErrorState(int emptyMessage,
			OnClickListener retryListener) {
		if (messageView != null) {
			// A zero or negative id selects the service-unavailable text; passing 0, for example,
			// shows common_service_unavailable.
			if (emptyMessage <= 0) {
				emptyMessage = R.string.common_service_unavailable;
			}
			String msg = getContext().getString(emptyMessage);
			messageView.setText(msg);
			// The retry area gets the listener and is shown, while the loading area is hidden.
			retryView.setOnClickListener(retryListener);
			loadingView.setVisibility(View.GONE);
			retryView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 展示当前的载入状态的布局
	 */
	public final void showLoadingState() {
		messageView.setText(getContext().getString(R.string.loading));
		loadingView.setVisibility(View.VISIBLE);
		// Clearing the listener makes a tap on the retry area do nothing while loading.
		retryView.setOnClickListener(null);
		retryView.setVisibility(View.VISIBLE);
	}

	/**
	 * 添加状态布局并查找其中的控件
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		View statusView = LayoutInflater.from(getContext()).inflate(
				R.layout.fragment_mine_empty_layout, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		statusView.setVisibility(View.GONE);
		// Adding at getChildCount() places the panel after the XML children, so it draws above
		// them.
		addView(statusView, getChildCount(), params);

		// Looked up only after the add, because these ids are in the status layout just inflated.
		messageView = (TextView) findViewById(R.id.text_message);
		retryView = findViewById(R.id.layout_retry);
		loadingView = findViewById(R.id.layout_loading);

		// 添加铺满整个布局的网络不可用视图
		RelativeLayout disableLayout = (RelativeLayout) LayoutInflater.from(
				getContext()).inflate(R.layout.fragment_network_disable, null);
		LayoutParams blockingParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Added last and matching the parent in both directions, so it sits above all other
		// children, including the status panel.
		addView(disableLayout, getChildCount(), blockingParams);
	}

}
