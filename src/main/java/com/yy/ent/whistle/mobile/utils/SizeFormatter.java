package com.yy.ent.whistle.mobile.utils;

import java.util.Locale;

/**
 * 存储空间大小的显示。
 */
public final class SizeFormatter {

    private static final double BYTES_PER_GIGABYTE = 1024d * 1024d * 1024d;

    private SizeFormatter() {
    }

    /**
     * Bytes shown in gigabytes with two decimals, e.g. 1610612736 gives "1.50G".
     */
    public static String formatGigabytes(long bytes) {
        return String.format(Locale.US, "%.2fG", bytes / BYTES_PER_GIGABYTE);
    }
}
