/*
 * Holds the update library's own private SharedPreferences file: reads give null for an unset key,
 * and writes go through the returned editor, which the caller must apply or commit.
 */
package com.yy.yyappupdate.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 更新库自己的偏好设置（唯一 ID、待确认安装的目标版本）。
 */
public final class PreferenceStore {

    static final String PREF_NAME = "yyappupdate";

    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return 没有存过时为 null
     */
    public final String getString(String key) {
        return prefs.getString(key, null);
    }

    public final SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
