/*
 * Text watcher on ReplyMsgFragment's reply input that warns at the length limit and refreshes the
 * right action bar after every edit.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

final class ReplyTextWatcher implements TextWatcher {
    final ReplyMsgFragment fragment;

    private ReplyTextWatcher(ReplyMsgFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused; it only reaches the private constructor.
     */
    ReplyTextWatcher(ReplyMsgFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // warn once the reply reaches the length limit
        if ((editable != null) && (editable.length() >= 2000)) {
            // The check runs on every change, so each edit made while the text holds 2000 or more
            // characters shows the toast again.
            ToastUtil.show(this.fragment.getActivity(), R.string.input_char_beyond_limit);
        }

        this.fragment.onPrepareRightActionBar();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
