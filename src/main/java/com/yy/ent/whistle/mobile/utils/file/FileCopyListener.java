package com.yy.ent.whistle.mobile.utils.file;

/**
 * onFinished runs on the worker thread; onResult and onProgress run on the UI thread.
 */
public interface FileCopyListener {

    /**
     * 返回复制成功还是失败
     *
     * @param succeed true 为成功，false 为失败
     */
    void onResult(boolean succeed);

    /**
     * 复制进度
     *
     * @param progress 0 ~ 100
     */
    void onProgress(int progress);

    /**
     * 复制成功之后的回调
     */
    void onFinished();
}
