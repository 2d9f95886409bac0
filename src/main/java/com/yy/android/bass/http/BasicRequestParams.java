/*
 * Keeps text fields and file parts in two separate insertion-ordered maps and hands each out only
 * as a read-only view; HttpRequestManager turns them into query parameters, form fields or
 * multipart parts in that order.
 */
package com.yy.android.bass.http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** RequestParams kept in insertion order. */
public class BasicRequestParams implements RequestParams {

    private final Map<String, String> params = new LinkedHashMap<String, String>();

    private final Map<String, FileParam> files = new LinkedHashMap<String, FileParam>();

    @Override
    public void put(String key, String value) {
        // A repeated key replaces the value but keeps its first position in the order.
        params.put(key, value);
    }

    @Override
    public void put(String key, FileParam file) {
        files.put(key, file);
    }

    @Override
    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(params);
    }

    @Override
    public Map<String, FileParam> getFiles() {
        return Collections.unmodifiableMap(files);
    }

    @Override
    public String toString() {
        return files.isEmpty() ? params.toString() : params + " " + files;
    }
}
