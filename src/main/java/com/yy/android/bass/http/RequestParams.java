package com.yy.android.bass.http;

import java.util.Map;

/**
 * The parameters of a request: text values (query string of a GET, form fields of a POST) and
 * file parts (which make a POST multipart). Putting a key again replaces its value.
 */
public interface RequestParams {

    void put(String key, String value);

    void put(String key, FileParam file);

    Map<String, String> getParams();

    Map<String, FileParam> getFiles();
}
