/*
 * Handles the keyboard's search action for SearchActionBarView by sending the non-empty query to
 * its SearchListener, the same check the search button uses.
 */
package com.yy.ent.whistle.mobile.ui.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yy.android.bass.util.StringUtils2;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActionBarView actionBar;

    SearchEditorActionListener(SearchActionBarView actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (StringUtils2.isNotEmpty(actionBar.searchEditText.getText().toString())) {
                if (actionBar.searchListener != null) {
                    actionBar.searchListener.onSearch(actionBar.searchEditText.getText().toString());
                }
            }
            // The search action is reported as handled even when the text is empty, so the
            // keyboard does not apply its default action; other actions return false and keep
            // their default handling.
            handled = true;
        }
        return handled;
    }
}
