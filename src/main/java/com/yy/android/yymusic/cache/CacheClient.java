/*
 * Keeps named cache entries as JSON text in a CacheStore, each value wrapped in a packet whose
 * header holds the key, lifetime and write time. get reads and unwraps on the caller's thread. put
 * serializes at once but hands the write to a background TaskExecutor. load queues a callback
 * request under the key, then schedules a load task.
 */
package com.yy.android.yymusic.cache;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.task.TaskExecutor;
import com.yy.android.bass.util.log.Logger2;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 轻量级缓存框架.
 */
@SuppressLint("HandlerLeak")
public final class CacheClient {

    // 缓存存储
    CacheStore store;

    // 异步数据的消息处理
    Handler handler;

    // 执行后台加载和保存任务的线程
    private TaskExecutor mWorker = new TaskExecutor("CacheClient");

    // 缓存名称
    private String cacheName;

    // 缓存过期时长(毫秒)
    private long cacheTimeMillis = 1 * 60 * 60 * 1000;

    Map<String, BlockingQueue<CacheRequest>> pendingRequests = new ConcurrentHashMap<String, BlockingQueue<CacheRequest>>();

    protected CacheClient(String name) {
        cacheName = name;
        store = new CacheStore(cacheName);
        // The main looper makes this handler process its messages on the UI thread, whichever
        // thread sends them.
        handler = new CacheHandler(this, Looper.getMainLooper());
    }

    /**
     * 获取缓存内容
     * @param key 缓存项的Key
     * @return 缓存的内容,key为空时为null
     * @throws CacheException 缓存访问异常
     */
    public Object get(String key) throws CacheException {
        Object content = null;
        Exception cacheCause = null;
        // An empty key skips the store entirely, and the method returns null without throwing.
        if (!StringUtils2.isEmpty(key)) {
            // 从缓存读出待处理文件数据
            try {
                String data = store.get(key);
                // The text is parsed back into the packet shape put wrote, and only its content is
                // returned.
                CachePacket packet = JsonUtils.fromJson(data, CachePacket.class);
                content = packet.getContent();
            } catch (NoSuchKeyException nse) {
                cacheCause = nse;
                Logger2.error(this, nse);
            } catch (Exception cacheEx) {
                // Any other failure, such as unparseable JSON, is wrapped with the key so callers
                // only deal with CacheException.
                cacheCause = new CacheException(key, "Wrap otherwise exceptions", cacheEx);
                Logger2.error(this, cacheCause);
            }

            if (cacheCause != null) {
                throw (CacheException) cacheCause;
            }
        }
        return content;
    }

    /**
     * 异步获取缓存
     * @param key 缓存项的Key
     * @param callback 缓存回调接口
     */
    public void load(String key, CacheCallback callback) {
        if (!StringUtils2.isEmpty(key)) {
            BlockingQueue<CacheRequest> queue = pendingRequests.get(key);
            if (queue == null) {
                queue = new LinkedBlockingQueue<CacheRequest>();
            }
            CacheRequest request = new CacheRequest(this);
            request.setCallback(callback);
            request.prepare();
            queue.add(request);
            pendingRequests.put(key, queue);

            // Each call adds its own request and submits its own LoadTask, so two loads of one key
            // leave two queued requests and schedule two tasks.
            mWorker.execute(new LoadTask(this, key));
        }
    }

    /**
     * 设置缓存项以及其内容
     * @param key 缓存项的Key
     * @param content 缓存项的内容
     */
    public void put(String key, Object content) {
        // Every entry gets the client's fixed lifetime: 1 * 60 * 60 * 1000 = 3,600,000 ms, one
        // hour.
        long expire = cacheTimeMillis;

        if (!StringUtils2.isEmpty(key)) {
            CacheHeader header = new CacheHeader(key, expire, System.currentTimeMillis());
            CachePacket packet = new CachePacket(header, content);

            // Serialization happens now on the caller's thread, so later changes to content do not
            // reach the saved text.
            String data = JsonUtils.toJson(packet);

            // The write runs on the worker, so a get right after put may not see the new entry
            // yet.
            mWorker.execute(new SaveTask(this, key, data, expire));
        }
    }

    /**
     * 删除缓存项
     * @param key 缓存项的Key
     */
    public void remove(String key) {
        store.remove(key);
    }

    /**
     * 缓存项的头：key、有效时长（毫秒）和写入时间。
     */
    static final class CacheHeader implements Serializable {
        String key;
        long expire;
        long createTime;

        CacheHeader(String key, long expire, long createTime) {
            this.key = key;
            this.expire = expire;
            this.createTime = createTime;
        }

        /**
         * 写入后超过有效时长即为过期。
         */
        boolean isExpired(long now) {
            // The test is strictly greater. With createTime 1,000 and expire 3,600,000, now
            // 3,601,000 is still valid and 3,601,001 is expired.
            return now - createTime > expire;
        }
    }

    /**
     * 存储的缓存项：头和内容，整体以JSON保存。
     */
    static final class CachePacket implements Serializable {
        CacheHeader header;
        Object content;

        CachePacket(CacheHeader header, Object content) {
            this.header = header;
            this.content = content;
        }

        CacheHeader getHeader() {
            return header;
        }

        Object getContent() {
            return content;
        }
    }
}
