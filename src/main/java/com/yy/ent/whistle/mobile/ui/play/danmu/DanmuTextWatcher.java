package com.yy.ent.whistle.mobile.ui.play.danmu;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

/**
 * Watches the input while the scrolling mode caps it at 32 characters, and tells the user once the
 * text reaches the cap.
 */
final class DanmuTextWatcher implements TextWatcher {

    private static final int MAX_LENGTH = 32;

    final SendDanmuView view;

    DanmuTextWatcher(SendDanmuView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() >= MAX_LENGTH) {
            ToastUtil.show(view.getContext(), R.string.danmu_max_length);
        }
    }
}
