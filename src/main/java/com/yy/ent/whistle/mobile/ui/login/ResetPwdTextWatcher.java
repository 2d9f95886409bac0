/*
 * Watches a reset-password input, warning when its text passes a fixed 20-character limit and
 * re-checking the reset form after every change.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

/**
 * <b>功能描述：</b>复位密码输入信息检测<br>
 */
final class ResetPwdTextWatcher implements TextWatcher {
	
	final ResetPwdFragment fragment;
	
	private int maxLength;

	public ResetPwdTextWatcher(ResetPwdFragment fragment) {
		this.fragment = fragment;
		// With this fixed limit, a 21-character entry triggers the toast and 20 does not; the text
		// is never cut.
		this.maxLength = 20;
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start,
									  int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
									  int count) {}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s != null && s.length() > this.maxLength) {
			ToastUtil.show(this.fragment.getActivity(), R.string.middle_more_word);
		}
		this.fragment.checkReset();
	}
}
