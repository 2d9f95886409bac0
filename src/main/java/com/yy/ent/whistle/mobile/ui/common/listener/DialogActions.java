/*
 * Bottom action listener for a two-button dialog. The first action opens registration and the
 * second opens login, both started from the activity given at construction.
 */
package com.yy.ent.whistle.mobile.ui.common.listener;

import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.BottomActionListener;

public final class DialogActions implements BottomActionListener {

    private BaseActivity activity;

    public DialogActions(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFirstAction() {
        AppNavigator.openRegister(activity);
    }

    @Override
    public final void onSecondAction() {
        AppNavigator.openLogin(activity);
    }
}
