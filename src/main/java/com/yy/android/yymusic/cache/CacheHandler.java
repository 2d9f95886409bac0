/*
 * Handles MSG_LOADED on the looper it is given. It unpacks the key and content that LoadTask put
 * into an Object array and hands that content to every request queued under the key.
 */
package com.yy.android.yymusic.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.BlockingQueue;

/**
 * 在主线程把LoadTask读出的内容交给等待该key的所有请求。
 */
final class CacheHandler extends Handler {

    static final int MSG_LOADED = 1;

    final CacheClient client;

    CacheHandler(CacheClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_LOADED) {
            return;
        }
        Object[] result = (Object[]) msg.obj;
        String key = (String) result[0];
        // The queue leaves the map before it is drained, so this result goes only to the requests
        // queued so far. A null queue means nobody is waiting for this key.
        BlockingQueue<CacheRequest> queue = client.pendingRequests.remove(key);
        if (queue != null) {
            CacheRequest request;
            while ((request = queue.poll()) != null) {
                request.deliver(result[1]);
            }
        }
    }
}
