/*
 * Null-tolerant string helpers for emptiness and blankness tests, equality, web address matching,
 * suffix extraction and joining. The join overloads return null only for a null container, and
 * they write null elements as nothing.
 */
package com.yy.android.bass.util;

import android.util.Patterns;

import java.util.Iterator;

/**
 * 字符串工具类
 */
public final class StringUtils2 {

    /**
     * null或长度为0时为true。
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * null、长度为0或只含空白字符时为true。
     */
    public static boolean isBlank(CharSequence text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                // Character.isWhitespace decides, so a string of tabs and newlines is blank while
                // a no-break space (U+00A0) is not.
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    /**
     * 两个字符串相等或同为null时为true。
     */
    public static boolean isEqual(String a, String b) {
        // For example, isEqual(null, null) is true and isEqual(null, "") is false.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 是否是网址（http、https、rtsp或无协议的域名/IP地址形式）。
     */
    public static boolean isWebAddress(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * 最后一个分隔符之后的部分；text为空时原样返回，separator为空或找不到时返回""。
     */
    public static String substringAfterLast(String text, String separator) {
        if (isEmpty(text)) {
            return text;
        }
        if (isEmpty(separator)) {
            return "";
        }
        int pos = text.lastIndexOf(separator);
        // A separator at the very end leaves nothing after it: for "a/b/" with "/", pos is 3,
        // which equals 4 - 1, so "" is returned.
        if (pos == -1 || pos == text.length() - separator.length()) {
            return "";
        }
        // For "a/b/c" with "/", pos is 3 and the result is "c".
        return text.substring(pos + separator.length());
    }

    /**
     * 把元素依次连接起来，不加分隔符；null元素作为""。数组为null时返回null。
     */
    public static String join(Object... elements) {
        // Delegates with an empty separator, so join("a", 1) gives "a1"; a call passing an
        // Object[] and a String binds to the two-argument overload instead.
        return join(elements, "");
    }

    /**
     * 用分隔符连接数组元素，如join({"1","2"}, ",")为"1,2"；null元素作为""。数组为null时返回null。
     */
    public static String join(Object[] array, String separator) {
        if (array == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            // A null separator joins the elements with nothing between them.
            if (i > 0 && separator != null) {
                sb.append(separator);
            }
            // A null element adds nothing but still gets its separators, so {"a", null, "c"} with
            // "," gives "a,,c".
            if (array[i] != null) {
                sb.append(array[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 用分隔符连接集合元素；null元素作为""。集合为null时返回null。
     */
    public static String join(Iterable<?> iterable, String separator) {
        if (iterable == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = iterable.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (item != null) {
                sb.append(item);
            }
            // The separator goes after an item only while more items remain, so no trailing
            // separator appears.
            if (it.hasNext() && separator != null) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
