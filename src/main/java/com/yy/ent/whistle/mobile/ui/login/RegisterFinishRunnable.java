/*
 * Ends registration either by finishing the whole activity or by navigating to the login page for
 * the given phone, as chosen at construction.
 */
package com.yy.ent.whistle.mobile.ui.login;

final class RegisterFinishRunnable implements Runnable {
	
	final RegisterFragment fragment;
	
	final boolean finishActivity;
	
	final String phone;

	/**
	 * @param finishActivity 是否直接结束掉整体activity
	 * @param phone 跳转至登录页面时使用的账号
	 */
	RegisterFinishRunnable(RegisterFragment fragment, boolean finishActivity,
			String phone) {
		this.fragment = fragment;
		this.finishActivity = finishActivity;
		this.phone = phone;
	}

	@Override
	public final void run() {
		// The phone is only used on the login path.
		if (this.finishActivity) {
			this.fragment.getActivity().finish();
		} else {
			this.fragment.navToLogin(this.phone);
		}
	}
}
