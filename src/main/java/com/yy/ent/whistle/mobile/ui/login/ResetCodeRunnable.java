/*
 * Opens the reset-password page with the phone field's current text and the reset code, but only
 * while the fragment still has an activity.
 */
package com.yy.ent.whistle.mobile.ui.login;

import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

/**
 * <b>功能描述：</b>拿到复位码后进入复位密码页<br>
 */
final class ResetCodeRunnable implements Runnable {

    final FindPwdFragment fragment;

    final String resetCode;

    ResetCodeRunnable(FindPwdFragment fragment, String resetCode) {
        this.fragment = fragment;
        this.resetCode = resetCode;
    }

    @Override
    public final void run() {
        // Without an activity the fragment is detached, and the reset code is dropped.
        if (fragment.getActivity() != null) {
            AppNavigator.openResetPassword((BaseActivity) fragment.getActivity(),
                    fragment.phoneText.getText().toString(), resetCode);
        }
    }
}
