/*
 * After base logging, shows a storage toast for file exceptions, with separate messages for
 * no-space and file-error. The toasts are posted as Runnables to WhistleApp.mainHandler, so they
 * run on that handler's thread rather than the caller's.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.ent.whistle.mobile.WhistleApp;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileErrorException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileNoSpaceException;

@HandlesExceptions({
        FileNoSpaceException.class,
        FileErrorException.class
})
public class FileExceptionHandler extends DefaultExceptionHandler {

    @Override
    public final void handle(Context context, AppException e) {
        super.handle(context, e);
        if (isValid(context, e)) {
            if (e instanceof FileNoSpaceException) {
                WhistleApp.mainHandler.post(new ShowNoSpaceToast(this, context));
            } else if (e instanceof FileErrorException) {
                WhistleApp.mainHandler.post(new ShowFileErrorToast(this, context));
            }
        }
    }

}
