/*
 * Writes one entry's data to the client's store on a worker thread, replacing any old file. A
 * CacheException is only logged, so the caller never sees it.
 */
package com.yy.android.yymusic.cache;

import com.yy.android.bass.util.log.Logger2;

/**
 * 在后台线程保存缓存项。
 */
final class SaveTask implements Runnable {

    final CacheClient client;
    final String key;
    final String data;
    final long expire;

    SaveTask(CacheClient client, String key, String data, long expire) {
        this.client = client;
        this.key = key;
        this.data = data;
        this.expire = expire;
    }

    @Override
    public void run() {
        try {
            client.store.put(key, data);
        } catch (CacheException e) {
            Logger2.error(client, e);
        }
    }
}
