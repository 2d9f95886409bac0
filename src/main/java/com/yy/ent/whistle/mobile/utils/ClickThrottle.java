package com.yy.ent.whistle.mobile.utils;

import android.os.SystemClock;

/**
 * 防止操作过快：距上一次被接受的操作不足间隔时视为连击。
 */
public final class ClickThrottle {

    private static final long INTERVAL_MS = 500L;

    private long lastOpTime;
    private boolean hasOp;

    /**
     * True when called less than 500 ms after the last accepted operation. Otherwise the call
     * counts as a new operation and false is returned; rejected calls do not move the mark.
     */
    public boolean isRapidClick() {
        long now = SystemClock.elapsedRealtime();
        if (hasOp && now - lastOpTime < INTERVAL_MS) {
            return true;
        }
        hasOp = true;
        lastOpTime = now;
        return false;
    }
}
