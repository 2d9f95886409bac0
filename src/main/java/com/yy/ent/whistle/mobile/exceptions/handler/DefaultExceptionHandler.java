/*
 * Base handler and registry fallback: handle logs any non-null exception that comes with a
 * non-null context, and subclasses call it first before their own reaction. It also gives
 * subclasses helpers to show an action dialog on the UI thread and to close the activity's dialog.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

/**
 * 处理所有未具体分类的异常。
 */
@HandlesExceptions({
    AppException.class
})
public class DefaultExceptionHandler implements ExceptionHandler {

    @Override
    public void handle(Context context, AppException e) {
        if (isValid(context, e)) {
            Logger2.error(this, e);
        }

        return;
    }

    protected final void showDialog(BaseActivity context, String title,
            String message, String negative, DialogActionListener listener) {
        // The negative argument becomes the dialog's button text. Posting with runOnUiThread lets
        // handlers call this from any thread.
        context.runOnUiThread(new ShowDialogWithCallbackTask(this, context, title, message, negative, listener));
    }

    protected static boolean isValid(Context context, AppException e) {
        return context != null && e != null;
    }

    protected static void dismissDialog(BaseActivity context) {
        DialogHelper dialogHelper = context.getDialogManager();
        // Closes only a dialog that is showing; a null DialogHelper is ignored.
        if (dialogHelper != null && dialogHelper.isShowing()) {
            dialogHelper.dismiss();
        }
    }
}
