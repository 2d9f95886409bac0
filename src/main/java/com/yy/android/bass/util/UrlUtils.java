package com.yy.android.bass.util;

import android.net.Uri;

/**
 * Url相关操作
 * <p/>
 */
public final class UrlUtils {

    /**
     * 判断一个URL是否标准的http URL
     *
     * @param url the URL
     * @return true 如果是一个标准http URL
     */
    public static boolean isHttpUrl(String url) {
        if (StringUtils2.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();
        if (StringUtils2.isEmpty(scheme)) {
            return false;
        }

        return "http".equals(scheme) || "https".equals(scheme);
    }
}
