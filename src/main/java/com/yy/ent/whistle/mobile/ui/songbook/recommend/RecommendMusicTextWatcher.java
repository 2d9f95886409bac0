/*
 * TextWatcher for the recommend music page whose three callbacks are all empty, so text edits
 * trigger no action through it.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.text.Editable;
import android.text.TextWatcher;

final class RecommendMusicTextWatcher implements TextWatcher {
    final RecommendMusicFragment fragment;

    private RecommendMusicTextWatcher(RecommendMusicFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is never read; this package-visible constructor only forwards to the
     * private one.
     */
    RecommendMusicTextWatcher(RecommendMusicFragment fragment, byte ignored) {
        this(fragment);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final void afterTextChanged(Editable s) {

    }
}
