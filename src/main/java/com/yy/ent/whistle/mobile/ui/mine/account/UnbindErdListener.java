package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

/**
 * 解除手机帐号绑定确认对话框
 */
final class UnbindErdListener implements DialogActionListener {
    final AccountBindFragment fragment;

    UnbindErdListener(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        // Cancel does nothing. erdAccount is set only once a bind set with a phone account has
        // loaded, and without it no unbind request is sent. The bind set names the phone account
        // by its username (the number), so that is what identifies it.
        fragment.progressDialog.showDialog();
        if (fragment.erdAccount != null) {
            fragment.unbindErd(fragment.erdAccount.getUsername());
        }
    }
}
