package com.yy.android.bass.http;

/** Bytes received so far and the total size of a download (-1 when the server sends no length). */
public class ProgressInfo {

    private final long current;

    private final long total;

    public ProgressInfo(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return current + "/" + total;
    }
}
