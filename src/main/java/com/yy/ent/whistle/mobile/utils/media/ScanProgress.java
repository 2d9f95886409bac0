package com.yy.ent.whistle.mobile.utils.media;

/**
 * One progress report of LocalSongScanTask: percentage, the file last examined and the number of
 * songs found so far.
 */
final class ScanProgress {

    private final float progress;
    private final String path;
    private final int count;

    ScanProgress(float progress, String path, int count) {
        this.progress = progress;
        this.path = path;
        this.count = count;
    }

    float getProgress() {
        return progress;
    }

    String getPath() {
        return path;
    }

    int getCount() {
        return count;
    }
}
