/*
 * Runnable that shows a single-button dialog through the activity's DialogHelper, with the given
 * title, message and click listener.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.view.View;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

final class ShowDialogTask implements Runnable {
    
    final DefaultExceptionHandler outerHandler;
    final BaseActivity activity;
    final String title;
    final String message;
    final View.OnClickListener listener;

    ShowDialogTask(DefaultExceptionHandler outerHandler, BaseActivity activity, String title, String message,
                    View.OnClickListener listener) {
        this.outerHandler = outerHandler;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public final void run() {
        DialogHelper dialogHelper = activity.getDialogManager();
        String defaultTitle = activity.getString(R.string.whistle_dialog_tip_title);
        // A null title is replaced by the whistle_dialog_tip_title resource; the message and
        // listener are passed as given.
        dialogHelper.showSingleButtonDialog(title != null ? title : defaultTitle, message, listener);
    }

}
