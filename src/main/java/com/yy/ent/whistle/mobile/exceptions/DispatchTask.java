/*
 * Runnable that carries one handler, context and exception, so ExceptionDispatcher can post the
 * handling call to its Handler and have it run on that Handler's thread.
 */
package com.yy.ent.whistle.mobile.exceptions;

import android.content.Context;

import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.handler.ExceptionHandler;

final class DispatchTask implements Runnable {
    
    final ExceptionHandler handler;
    final Context context;
    final AppException exception;
    
    DispatchTask(ExceptionHandler handler, Context context, AppException exception) {
        this.handler = handler;
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final void run() {
        handler.handle(context, exception);
        return;
    }

}
