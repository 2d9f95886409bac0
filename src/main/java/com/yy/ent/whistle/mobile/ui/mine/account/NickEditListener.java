/*
 * Action-bar handler for the nickname editor: index 0 goes back without saving, and any other
 * index saves the nickname.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class NickEditListener implements ActionBarListener {
    final AccountNameEditFragment fragment;

    NickEditListener(AccountNameEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClick(int index) {
        if (0 == index) {
            this.fragment.goBack();
        } else {
            this.fragment.saveNick();
        }
    }
}
