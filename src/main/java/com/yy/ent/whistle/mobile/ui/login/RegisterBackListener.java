/*
 * Sends any action-bar click back to RegisterFragment.goBack, ignoring which resource id was
 * clicked.
 */
package com.yy.ent.whistle.mobile.ui.login;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

/**
 * <b>功能描述：</b>actionBar返回按钮监听<br>
 */
final class RegisterBackListener implements ActionBarListener {
	
	final RegisterFragment fragment;
	
	RegisterBackListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActionClick(int resId) {
		fragment.goBack();
	}
}
