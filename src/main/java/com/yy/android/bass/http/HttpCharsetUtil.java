package com.yy.android.bass.http;

import java.util.Map;

/** Reads the charset of a response from its Content-Type header. */
public final class HttpCharsetUtil {

    public static final String DEFAULT_CHARSET = "UTF-8";

    private HttpCharsetUtil() {
    }

    /** The charset named in Content-Type, or UTF-8 when there is none. */
    public static String getCharset(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(header.getKey()) && header.getValue() != null) {
                    for (String part : header.getValue().split(";")) {
                        String[] pair = part.trim().split("=", 2);
                        if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                            return pair[1].trim().replace("\"", "");
                        }
                    }
                }
            }
        }
        return DEFAULT_CHARSET;
    }
}
