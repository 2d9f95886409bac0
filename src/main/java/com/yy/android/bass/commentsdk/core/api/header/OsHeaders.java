/*
 * Builds a map for request headers that names the platform as android and carries the Android
 * release string; each call returns a fresh mutable map.
 */
package com.yy.android.bass.commentsdk.core.api.header;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 构建平台相关的header字段。
 *
 */
public final class OsHeaders {

    /**
     * 构建放入header中的值。
     * @return header中的值
     */
    public static final Map<String, String> build() {
        Map<String, String> osHeaders = new HashMap<String, String>(2);
        osHeaders.put("cus-os", "android");
        osHeaders.put("cus-os-version", Build.VERSION.RELEASE);
        return osHeaders;
    }

}
