/*
 * Null-safe emptiness test: a null string and "" both count as empty.
 */
package com.yy.yyappupdate.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
