/*
 * Confirm-dialog listener for unbinding a third-party account. Cancel does nothing, and confirm
 * shows the progress dialog and calls unbindThird with the type given at construction.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class UnbindQqListener implements DialogActionListener {
    final AccountBindFragment fragment;
    final AccountType type;

    UnbindQqListener(AccountBindFragment fragment, AccountType type) {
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
