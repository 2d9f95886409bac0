/*
 * Watches the song book name field. After every edit it shows a too-long toast when the text
 * exceeds maxLength, then asks the fragment to refresh its action bar. The text itself is never
 * truncated.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

final class SongBookNameWatcher implements TextWatcher {
    final SongBookNameFragment fragment;

    private int maxLength;

    public SongBookNameWatcher(SongBookNameFragment songBookNameFragment) {
        this.fragment = songBookNameFragment;
        // With a limit of 40, a 40-character name passes and a 41-character name shows the toast
        // on every further edit.
        maxLength = 40;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s != null) {
            if (s.length() > maxLength) {
                ToastUtil.show(fragment.getActivity(), R.string.input_char_beyond_limit);
            }
        }
        // Runs even when the editable is null, so the action bar is refreshed after every change.
        fragment.onPrepareActionBar();
    }
}
