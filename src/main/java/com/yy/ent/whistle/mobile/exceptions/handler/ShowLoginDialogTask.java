/*
 * Runnable that LoginExceptionHandler hands to runOnUiThread to open the activity's login dialog
 * after a logout.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

final class ShowLoginDialogTask implements Runnable {
    
    final LoginExceptionHandler handler;
    final BaseActivity activity;

    ShowLoginDialogTask(LoginExceptionHandler handler, BaseActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showLoginDialog();
    }

}
