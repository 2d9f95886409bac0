/*
 * Runnable that LoginExceptionHandler passes to runOnUiThread to show a ready-made message as a
 * toast on the given activity.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

final class ShowToastMessageTask implements Runnable {
    
    final LoginExceptionHandler handler;
    final BaseActivity activity;
    final String message;

    ShowToastMessageTask(LoginExceptionHandler handler, BaseActivity activity, String message) {
        this.handler = handler;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        ToastUtil.show(activity, message);
    }

}
