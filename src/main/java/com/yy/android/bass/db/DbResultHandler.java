/*
 * Delivers finished task outcomes on the looper it is built with. For message 2 it reads the
 * task's result and calls onSuccess with the data or onError with the error.
 */
package com.yy.android.bass.db;

import android.os.Looper;
import android.os.Message;

import com.yy.android.bass.util.LooperHandler;

/**
 * @description: db result process handler
 */
final class DbResultHandler extends LooperHandler {

    final DbThread thread;

    DbResultHandler(DbThread thread, Looper looper) {
        super(looper);
        this.thread = thread;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // task completed
            case 2: {
                DbTask dbTask = (DbTask) msg.obj;
                if (dbTask != null) {
                    // DbMessageHandler calls execute before sending message 2, so the result is
                    // set by the time the message arrives here.
                    DbResult dbResult = dbTask.getResult();
                    switch (dbResult.resultCode) {
                        case Successful:
                            dbTask.onSuccess(dbResult.data);
                            break;

                        case Failed:
                            dbTask.onError(dbResult.error);
                            break;
                    }
                }
            }
        }
    }
}
