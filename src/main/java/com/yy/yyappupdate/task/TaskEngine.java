package com.yy.yyappupdate.task;

import android.os.Handler;
import android.os.Looper;

import com.yy.yyappupdate.core.Engine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the update tasks one by one on a background thread; their callbacks go through the main
 * thread's handler.
 */
public final class TaskEngine implements Engine {

    private final ExecutorService executor;

    private final Handler handler;

    TaskEngine() {
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "AppUpdate");
                thread.setDaemon(true);
                return thread;
            }
        });
        handler = new Handler(Looper.getMainLooper());
    }

    public final Handler getHandler() {
        return handler;
    }

    public final void execute(Runnable task) {
        executor.execute(task);
    }

    @Override
    public final void post(Runnable task) {
        executor.execute(task);
    }

    /**
     * Tasks already queued still run.
     */
    public final void shutdown() {
        executor.shutdown();
    }
}
