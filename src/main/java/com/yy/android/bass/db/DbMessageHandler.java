/*
 * Runs on a database thread's looper and dispatches by message code: 1 runs a queued task, 3
 * records a database name and builds its helper, 4 closes the thread.
 */
package com.yy.android.bass.db;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.yy.android.bass.util.LooperHandler;

/**
 * @description: db message handler
 */
@SuppressLint("HandlerLeak")
final class DbMessageHandler extends LooperHandler {

    final DbThread thread;

    DbMessageHandler(DbThread thread) {
        this.thread = thread;
    }

    /**
     * Executes the task right here on the database thread. It then sends the task as message 2 to
     * the thread's result handler, so onSuccess or onError run on that handler's looper. With no
     * result handler, the outcome is dropped.
     */
    public final void postTask(DbTask task) {
        if (null != task) {
            //在当前线程中执行
            task.execute();
            //把结果交给结果handler
            Handler handler = thread.handler;
            if (handler != null) {
                Message msg = handler.obtainMessage(2, task);
                handler.sendMessage(msg);
            }
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // queue task
            case 1:
                postTask((DbTask) msg.obj);
                break;

            // open database
            case 3:
                thread.dbName = (String) msg.obj;
                thread.createDbHelper(thread.dbName);
                break;

            // close
            case 4:
                thread.close();
                break;
        }
    }
}
