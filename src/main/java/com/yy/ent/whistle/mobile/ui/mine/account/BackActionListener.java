/*
 * Sends every action-bar click on the binding screen back, ignoring which action index was
 * clicked.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class BackActionListener implements ActionBarListener {
    final AccountBindFragment fragment;

    BackActionListener(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int i) {
        fragment.goBack();
    }
}
