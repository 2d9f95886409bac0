/*
 * Watches the nickname field and shows a toast when the text grows past 20 characters. After every
 * edit, whatever the length, it asks the fragment to refresh its right action-bar button.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

final class NickLengthWatcher implements TextWatcher {
    final AccountNameEditFragment fragment;
    private int maxLength;

    public NickLengthWatcher(AccountNameEditFragment fragment) {
        this.fragment = fragment;
        // This is only a warning threshold; longer text stays in the field. At 20 characters
        // nothing happens, while 21 triggers the toast.
        this.maxLength = 20;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The toast repeats on each further edit for as long as the text stays over the limit.
        if (editable != null && editable.length() > this.maxLength) {
            ToastUtil.show(this.fragment.getActivity(), R.string.home_account_nick_too_long);
        }

        this.fragment.onPrepareRightBar();
    }
}
