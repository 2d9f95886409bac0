/*
 * Signals that the store has no entry for the key, kept apart from read errors.
 */
package com.yy.android.yymusic.cache;

/**
 * 缓存中没有该项
 */
public class NoSuchKeyException extends CacheException {

    public NoSuchKeyException(String key) {
        super(key, "no cache for key " + key);
    }
}
