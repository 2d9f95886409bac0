/*
 * Sends any action-bar click back to ResetPwdFragment.goBack, whichever resource id was clicked.
 */
package com.yy.ent.whistle.mobile.ui.login;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

/**
 * <b>功能描述：</b>actionBar返回按钮监听<br>
 */
final class ResetPwdBackListener implements ActionBarListener {
	
	final ResetPwdFragment fragment;
	
	ResetPwdBackListener(ResetPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActionClick(int resId) {
		this.fragment.goBack();
	}
}
