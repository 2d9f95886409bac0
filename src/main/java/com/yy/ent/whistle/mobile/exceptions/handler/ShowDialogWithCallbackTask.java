/*
 * Runnable posted by DefaultExceptionHandler.showDialog to open an action dialog on the UI thread
 * with a title, a message, one button text and a DialogActionListener.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class ShowDialogWithCallbackTask implements Runnable {

        final DefaultExceptionHandler outerHandler;
        final BaseActivity activity;
        final String title;
        final String message;
        /**
         * Holds the text passed in as negative; it is the only button label handed to
         * showActionDialog.
         */
        final String buttonText;
        final DialogActionListener listener;
        
        ShowDialogWithCallbackTask(DefaultExceptionHandler outerHandler, BaseActivity activity,
                String title, String message, String negative, DialogActionListener listener) {
            this.outerHandler = outerHandler;
            this.activity = activity;
            this.title = title;
            this.message = message;
            this.buttonText = negative;
            this.listener = listener;
        }
        
        @Override
        public final void run() {
            activity.getDialogManager().showActionDialog(title, message, buttonText, true, listener);
        }

}
