/*
 * Chooses the CacheClient that callers share: the per-user client set by init, or else a public
 * client built on first use. All three methods lock the class, so getClient sees a switch of user
 * at once.
 */
package com.yy.android.yymusic.cache;

/**
 * 缓存客户端：登录用户各有一个私有缓存，未设置用户时使用公共缓存。
 */
public final class CacheClientFactory {

    private static final String PUBLIC_NAME = "public";

    private static CacheClient publicClient;

    private static CacheClient userClient;

    /**
     * 当前用户的缓存；没有设置用户时为公共缓存。
     */
    public static synchronized CacheClient getClient() {
        if (userClient != null) {
            return userClient;
        }
        if (publicClient == null) {
            publicClient = new CacheClient(PUBLIC_NAME);
        }
        return publicClient;
    }

    /**
     * 切换到userId的私有缓存。
     */
    public static synchronized void init(String userId) {
        // A null userId acts like clear. Each call builds a new client, even when the same user is
        // set again.
        userClient = userId == null ? null : new CacheClient("user_" + userId);
    }

    /**
     * 去掉用户的私有缓存，之后使用公共缓存。
     */
    public static synchronized void clear() {
        userClient = null;
    }
}
