/*
 * Every action bar click on the find-password page, whatever its resource id, goes back through
 * the fragment's goBack.
 */
package com.yy.ent.whistle.mobile.ui.login;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

/**
 * <b>功能描述：</b>找回密码actionBar返回按钮监听<br>
 */
final class FindPwdDialogListener implements ActionBarListener {

    final FindPwdFragment fragment;

    FindPwdDialogListener(FindPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int resId) {
        fragment.goBack();
    }
}
