/*
 * Runs posted Runnables one at a time on a HandlerThread that is started in the constructor, until
 * stop quits its looper.
 */
package com.yy.android.bass.util.task;

import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;

import com.yy.android.bass.util.LooperHandler;

/**
 *  Description: 执行简单的任务
 */
public final class TaskExecutor {

    private HandlerThread thread;
    private Looper looper;
    private LooperHandler handler;

    public TaskExecutor() {
        this("AsyncTask");
    }

    public TaskExecutor(String name) {
        thread = new HandlerThread(name);
        thread.start();
        looper = thread.getLooper();
        handler = new LooperHandler(looper);
    }

    /**
     * 执行一个任务
     * 
     * @param runnable 任务
     */
    public final void execute(Runnable runnable) {
        // Removing first keeps a runnable queued only once even if execute is called again before
        // it runs.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    public final boolean stop() {
        // quitSafely, available from API 18, lets messages that are already due run; earlier
        // versions fall back to quit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return thread.quitSafely();
        } else {
            return thread.quit();
        }
    }
}
