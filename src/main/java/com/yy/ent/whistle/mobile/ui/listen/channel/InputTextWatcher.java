/*
 * Reacts to each edit of the chat input: applies the fragment's emoticon rich-text feature to the
 * text in place, and enables the send button only while the field is non-empty.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.yy.ent.whistle.mobile.ui.richtext.RichTextManager;

final class InputTextWatcher implements TextWatcher {
    final ChatRoomFragment fragment;

    InputTextWatcher(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {

        if (fragment.checkActivityValid()) {
            RichTextManager.getInstance().applyFeatures(fragment.getActivity(), s, fragment.features);
        }
        // This tests emptiness, not blankness: a field of spaces enables send, and onClick then
        // rejects it as blank.
        if (TextUtils.isEmpty(s)) {
            fragment.send.setEnabled(false);
        } else {
            fragment.send.setEnabled(true);
        }

    }

}
