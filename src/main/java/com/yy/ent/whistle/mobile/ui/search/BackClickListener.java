/*
 * Action bar listener that sends every action click, whatever its id, to the search fragment's
 * goBack.
 */
package com.yy.ent.whistle.mobile.ui.search;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class BackClickListener implements ActionBarListener {
    final SearchFragment fragment;

    BackClickListener(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int id) {
        fragment.goBack();
    }
}
