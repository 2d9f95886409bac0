/*
 * Handles the logout confirmation dialog: the positive action logs the user out through
 * UserManager and then leaves the account screen, while the negative action changes nothing.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.android.yymusic.core.common.UserManager;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class LogoutDialogListener implements DialogActionListener{
    final AccountFragment fragment;

    LogoutDialogListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegative() {}

    @Override
    public void onPositive() {
        // Logout runs before goBack, so the session has already ended by the time the screen is
        // left.
        UserManager.getInstance().logout();
        fragment.goBack();
    }
}
