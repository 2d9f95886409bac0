/*
 * Hashes text with MD5 over its UTF-8 bytes and renders the 16-byte digest through ByteEncoder as
 * 32 lowercase hex characters.
 */
package com.yy.android.bass.util.codec;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 哈希工具类
 */
public final class HashUtils {

    /**
     * 文字（UTF-8）的MD5摘要，32位小写十六进制；text为null时为null。
     */
    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return ByteEncoder.encode(digest.digest(text.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to support MD5 and UTF-8, so both checked exceptions are
            // rethrown unchecked instead of being declared.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
