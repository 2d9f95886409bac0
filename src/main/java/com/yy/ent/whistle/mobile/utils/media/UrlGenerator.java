package com.yy.ent.whistle.mobile.utils.media;

import com.yy.android.bass.util.codec.HashUtils;

/**
 * 本地文件的名称生成。
 */
public final class UrlGenerator {

    private UrlGenerator() {
    }

    /**
     * MD5 (32 lower-case hex digits) of the file length followed by its path, so the same file at
     * the same place always gets the same name.
     */
    public static String generateMd5(long length, String path) {
        return HashUtils.hash(String.valueOf(length) + path);
    }
}
