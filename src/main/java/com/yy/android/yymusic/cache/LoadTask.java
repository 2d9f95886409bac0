/*
 * Reads one key on a worker thread and parses the stored JSON into a CachePacket, deleting the
 * entry if its header says it has expired. It then always posts the key and content to the
 * client's handler, with null content when the entry is missing, expired or fails to load. The
 * waiting requests are therefore answered even when loading fails.
 */
package com.yy.android.yymusic.cache;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.log.Logger2;

/**
 * 在后台线程读出缓存项，把内容（没有、过期或读取出错时为null）发给主线程的CacheHandler。
 */
final class LoadTask implements Runnable {

    final CacheClient client;
    final String key;

    LoadTask(CacheClient client, String key) {
        this.client = client;
        this.key = key;
    }

    @Override
    public void run() {
        Object content = null;
        try {
            String data = client.store.get(key);
            CacheClient.CachePacket packet = JsonUtils.fromJson(data, CacheClient.CachePacket.class);
            if (packet != null) {
                // A packet without a header never expires.
                if (packet.getHeader() != null && packet.getHeader().isExpired(System.currentTimeMillis())) {
                    client.store.remove(key);
                } else {
                    content = packet.getContent();
                }
            }
        } catch (NoSuchKeyException e) {
            // 没有该项，回调收到null
        } catch (Exception e) {
            Logger2.error(client, e);
        }
        client.handler.sendMessage(client.handler.obtainMessage(CacheHandler.MSG_LOADED, new Object[]{key, content}));
    }
}
