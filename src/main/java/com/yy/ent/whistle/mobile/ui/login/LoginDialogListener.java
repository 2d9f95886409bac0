/*
 * Routes login page action bar clicks by resource id: id 1 opens the register-or-login screen
 * through AppNavigator, and any other id goes back.
 */
package com.yy.ent.whistle.mobile.ui.login;

import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.ActionBarListener;

/**
 * <b>功能描述：</b>登录页actionBar：左边返回，右边"新用户"进入注册<br>
 */
final class LoginDialogListener implements ActionBarListener {

    final LoginFragment fragment;

    LoginDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int resId) {
        if (resId == 1) {
            AppNavigator.openRegisterOrLogin((BaseActivity) fragment.getActivity());
        } else {
            fragment.goBack();
        }
    }
}
