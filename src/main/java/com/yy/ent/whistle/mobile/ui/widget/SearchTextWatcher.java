package com.yy.ent.whistle.mobile.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each change of the search text to the bar's listener, except the change that
 * setQueryString makes itself.
 */
final class SearchTextWatcher implements TextWatcher {
    final SearchActionBarView actionBar;

    SearchTextWatcher(SearchActionBarView actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (actionBar.ignoreTextChange) {
            actionBar.ignoreTextChange = false;
            return;
        }
        if (actionBar.searchListener != null) {
            actionBar.searchListener.onQueryChange(s.toString());
        }
    }
}
