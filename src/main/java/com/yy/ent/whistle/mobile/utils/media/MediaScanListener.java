package com.yy.ent.whistle.mobile.utils.media;

/**
 * LocalSongScanTask 的扫描进度回调，在主线程调用。
 */
public interface MediaScanListener {

    /**
     * progress is a whole percentage, path the file last examined and orderNumber the number of
     * songs found so far.
     */
    void onScanProgress(int progress, String path, int orderNumber);

    void onScanComplete();
}
