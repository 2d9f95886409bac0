/*
 * Action-bar click handler for the account screen that sends every action click, whatever its
 * index, to the fragment's back navigation.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class AccountBackListener implements ActionBarListener {
    final AccountFragment fragment;

    AccountBackListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClick(int index) {
        this.fragment.goBack();
    }
}
