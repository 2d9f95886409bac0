/*
 * List adapter attached to the account binding fragment, which reports two view types so the list
 * keeps a separate recycling pool for each kind of row.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.android.bass.widget.list.BaseListAdapter;

final class AccountBindAdapter extends BaseListAdapter {
    final AccountBindFragment fragment;

    private AccountBindAdapter(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    AccountBindAdapter(AccountBindFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
