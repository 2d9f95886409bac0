/*
 * Watches the recommendation input: after each change it warns when the text reaches 2000
 * characters and refreshes the fragment's action bar state.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

final class RecommendInputTextWatcher implements TextWatcher {

    final RecommendInputFragment fragment;

    private RecommendInputTextWatcher(RecommendInputFragment f) {
        fragment = f;
    }

    RecommendInputTextWatcher(RecommendInputFragment f, byte unused) {
        this(f);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This is only a toast, and the text itself is not cut here. The refresh below runs either
        // way.
        if (s != null && s.length() >= 2000) {
            ToastUtil.show(fragment.getActivity(), R.string.input_char_beyond_limit);
        }
        fragment.onPrepareRightActionBar();
    }

}
