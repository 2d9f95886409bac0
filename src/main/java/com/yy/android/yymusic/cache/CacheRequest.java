/*
 * Models one waiting read: prepare arms it, and deliver disarms it before calling back. A second
 * deliver without a new prepare therefore does nothing.
 */
package com.yy.android.yymusic.cache;

import com.yy.android.bass.util.log.Logger2;

/**
 * 一次异步读取：等LoadTask读出内容后把结果交给回调。
 */
final class CacheRequest {

    final CacheClient client;

    private CacheCallback callback;

    private boolean pending;

    CacheRequest(CacheClient client) {
        this.client = client;
    }

    void setCallback(CacheCallback callback) {
        this.callback = callback;
    }

    /**
     * 标记为等待结果，之后deliver只生效一次。
     */
    void prepare() {
        pending = true;
    }

    /**
     * 把读到的内容交给回调；回调抛出的异常只记日志。
     */
    void deliver(Object content) {
        if (!pending) {
            return;
        }
        pending = false;
        if (callback != null) {
            try {
                callback.onResult(content);
            } catch (Exception e) {
                // The callback's exception is only logged, so the deliver loop in CacheHandler
                // goes on to the other queued requests.
                Logger2.error(client, e);
            }
        }
    }
}
