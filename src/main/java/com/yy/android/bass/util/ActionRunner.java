/*
 * Debounces triggers by reposting one Runnable on a main-thread Handler, so the callback fires
 * once after the last call in a burst.
 */
package com.yy.android.bass.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 防止连续触发：run()之后等待DELAY_MILLIS毫秒才在主线程执行回调，其间再次run()会重新计时，
 * 所以一连串快速触发只执行一次回调。
 */
public final class ActionRunner implements Runnable {

    static final long DELAY_MILLIS = 500;

    /**
     * Bound to the main Looper, so the callback runs on the UI thread whichever thread calls
     * run().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ActionCallback callback;

    private final Runnable action = new Runnable() {
        @Override
        public void run() {
            callback.onAction();
        }
    };

    public ActionRunner(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Removing first restarts the timer: calls at 0 ms and 300 ms give a single callback at
        // 800 ms.
        handler.removeCallbacks(action);
        handler.postDelayed(action, DELAY_MILLIS);
    }
}
