/*
 * A checked cache failure that keeps the key of the failing entry, with or without an underlying
 * cause, so a log can name the entry.
 */
package com.yy.android.yymusic.cache;

/**
 * 缓存访问异常
 */
public class CacheException extends Exception {

    private final String key;

    public CacheException(String key, String message, Throwable cause) {
        super(message, cause);
        this.key = key;
    }

    public CacheException(String key, String message) {
        super(message);
        this.key = key;
    }

    /**
     * 出错的缓存项的Key。
     */
    public String getKey() {
        return key;
    }
}
