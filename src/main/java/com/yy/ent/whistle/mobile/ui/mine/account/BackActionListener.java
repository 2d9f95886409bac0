package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class BackActionListener implements ActionBarListener {
    final AccountBindFragment fragment;

    BackActionListener(AccountBindFragment accountbindfragment) {
        fragment = accountbindfragment;
    }

    @Override
    public final void onActionClick(int i) {
        fragment.goBack();
    }
}
