package com.yy.android.bass.util.task;

import android.os.HandlerThread;
import android.os.Looper;

import com.yy.android.bass.util.LooperHandler;

/**
 * Thread and Handler pair use for execute scheduled task.
 */
public final class TaskScheduler {

    private volatile Looper looper;
    private volatile LooperHandler handler;

    /**
     * Starts one shared "ScheduledTask" thread for the whole process.
     */
    private TaskScheduler() {
        HandlerThread thread = new HandlerThread("ScheduledTask");
        thread.start();
        looper = thread.getLooper();
        handler = new LooperHandler(looper);
    }

    // lets InstanceHolder create the single instance
    TaskScheduler(byte unused) {
        this();
    }

    public static TaskScheduler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 定时执行一个任务
     * 
     * @param runnable 任务
     * @param delayMillis 延时 
     * @return 如果应用程序加入要执行的在循环,真正否则false
     */
    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        // Reposting the same runnable cancels its pending run, so the delay restarts from this
        // call.
        handler.removeCallbacks(runnable);
        // Returns false when the looper is quitting.
        return handler.postDelayed(runnable, delayMillis);
    }
}
