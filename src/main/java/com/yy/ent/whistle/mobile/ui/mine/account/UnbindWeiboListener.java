/*
 * Confirm-dialog listener for the WEIBO unbind. Cancel does nothing, while confirm shows the
 * progress dialog and passes the stored type to unbindThird.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class UnbindWeiboListener implements DialogActionListener {
    final AccountBindFragment fragment;
    final AccountType type;

    UnbindWeiboListener(AccountBindFragment fragment, AccountType type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        fragment.progressDialog.showDialog();
        fragment.unbindThird(type);
    }
}
