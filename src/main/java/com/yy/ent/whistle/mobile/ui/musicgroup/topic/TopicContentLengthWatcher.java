/*
 * Watches the topic content field, shows a warning toast once the text reaches 200 characters, and
 * refreshes the activity's options menu after every change.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

/**
 * 限制内容数量监听器
 */
final class TopicContentLengthWatcher implements TextWatcher {

    final CreateTopicFragment fragment;

    TopicContentLengthWatcher(CreateTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The test is >=, so exactly 200 characters already warns and 199 does not; the text
        // itself is not cut.
        if ((editable != null) && (editable.length() >= 200))
            ToastUtil.show(this.fragment.getActivity(), R.string.over_200_character);
        this.fragment.getActivity().invalidateOptionsMenu();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
