/*
 * Forwards each completed text change of an EasyClearEditText to its updateSmartIcon, passing the
 * new length. The before and during callbacks do nothing.
 */
package com.yy.android.bass.widget.textview;

import android.text.Editable;
import android.text.TextWatcher;

final class EditTextWatcher implements TextWatcher {

	final EasyClearEditText editText;

	EditTextWatcher(EasyClearEditText editText) {
		this.editText = editText;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		editText.updateSmartIcon(s.length());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
