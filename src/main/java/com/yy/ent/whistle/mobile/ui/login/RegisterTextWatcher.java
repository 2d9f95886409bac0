/*
 * Watches a register input field, warning when its text passes the given maximum length and
 * re-checking the register form after every change.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

/**
 * <b>功能描述：</b>输入信息监测<br>
 */
final class RegisterTextWatcher implements TextWatcher {
	
	final RegisterFragment fragment;
	
	private int maxLength;

	public RegisterTextWatcher(RegisterFragment fragment, int maxLength) {
		this.fragment = fragment;
		this.maxLength = maxLength;
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start,
									  int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
									  int count) {}

	@Override
	public final void afterTextChanged(Editable s) {
		// Over-long text is only warned about, not cut: with maxLength 20, a 21-character entry
		// shows the toast and stays as typed.
		if (s != null && s.length() > this.maxLength) {
			ToastUtil.show(this.fragment.getActivity(), R.string.middle_more_word);
		}
		// Runs on every edit, including over-long ones.
		this.fragment.checkRegister();
	}
}
