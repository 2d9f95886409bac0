/*
 * Turns bytes into lowercase hex through the HEX lookup table, two characters per byte; an empty
 * array gives "" and bytes must not be null.
 */
package com.yy.android.bass.util.codec;

/**
 * 字节数组编码
 */
public final class ByteEncoder {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 编码为小写十六进制文字，每字节两位，如{0x1f, 0xa0}为"1fa0"。
     */
    public static String encode(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The & 0x0f mask drops sign extension: byte 0xa0 is -96, >> 4 gives -6, and masking
            // that gives 10, which is 'a'.
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
