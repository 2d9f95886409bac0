/*
 * Logs a DataNotFoundException through the default handler. When the exception asks to notify the
 * page, it also broadcasts onDataNotFound to CommonFilterClient listeners through EventBus.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.common.CommonFilterClient;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.DataNotFoundException;

/**
 * 处理数据未找到异常
 */
@HandlesExceptions({
        DataNotFoundException.class
})
public class DataNotFoundHandler extends DefaultExceptionHandler {

    @Override
    public final void handle(Context context, AppException e) {
        super.handle(context, e);
        if (isValid(context, e)) {
            // The cast relies on the registry mapping only DataNotFoundException and its
            // subclasses here; any other type would throw ClassCastException.
            if (((DataNotFoundException) e).isNotifyPage()) {
                EventBus.notifyClients(CommonFilterClient.class, "onDataNotFound");
            }

        }
    }
}
