/*
 * Returns a random UUID as its 32 hex digits with the hyphens removed.
 */
package com.yy.android.bass.util;

import java.util.UUID;

/**
 * UUID相关工具类
 * <p/>
 */
public final class UuidUtils {

    /**
     * 随机生成一个UUID
     *
     * @return 返回一个去除'-'的UUID
     */
    public static String randomUuid() {
        UUID random = UUID.randomUUID();
        return random.toString().replaceAll("-", "");
    }
}
