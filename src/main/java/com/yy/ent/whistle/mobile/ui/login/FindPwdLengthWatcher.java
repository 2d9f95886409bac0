/*
 * Watches a find-password field: text longer than the limit only shows a toast and is not cut, and
 * every change asks the fragment to check its submit button again.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

/**
 * <b>功能描述：</b>找回密码输入信息检测<br>
 */
final class FindPwdLengthWatcher implements TextWatcher {

    final FindPwdFragment fragment;

    private int maxLength;

    FindPwdLengthWatcher(FindPwdFragment fragment, int maxLength) {
        this.fragment = fragment;
        this.maxLength = maxLength;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // With maxLength 11, typing a 12th character shows the toast, and so does each later
        // change while the text stays over 11.
        if (s != null && s.length() > maxLength) {
            ToastUtil.show(fragment.getActivity(), R.string.middle_more_word);
        }
        fragment.checkSubmit();
    }
}
