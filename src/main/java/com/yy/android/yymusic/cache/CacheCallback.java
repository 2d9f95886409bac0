package com.yy.android.yymusic.cache;

/**
 * 异步读取缓存的回调，在主线程调用。
 */
public interface CacheCallback {

    /**
     * @param content 缓存的内容；没有该项或已过期时为null。JSON对象形式的内容读回时是LinkedTreeMap。
     */
    void onResult(Object content) throws Exception;
}
