/*
 * Single contract every handler fulfils: react to one exception for the given page context.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;

/**
 * 所有的异常处理抽象起来是干一件事情就是处理异常
 */
public interface ExceptionHandler {

    void handle(Context context, AppException e);

}
