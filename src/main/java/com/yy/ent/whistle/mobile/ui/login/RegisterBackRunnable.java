/*
 * Wraps RegisterFragment.goBack in a Runnable so the back navigation can be run later by whatever
 * executes it.
 */
package com.yy.ent.whistle.mobile.ui.login;

/**
 * <b>功能描述：</b>返回导航<br>
 */
final class RegisterBackRunnable implements Runnable {
	
	final RegisterFragment fragment;
	
	RegisterBackRunnable(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		this.fragment.goBack();
	}
}
