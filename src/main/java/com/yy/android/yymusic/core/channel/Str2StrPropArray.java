/*
 * Holds an array of string pairs that callers fill, and serializes it as a JSON array of pair
 * objects built by each pair's toJson.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONArray;

public final class Str2StrPropArray {
	public Str2StrProp[] props = null;

	public Str2StrPropArray() {
        props = null;
    }

    public final JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        try {
            // Null props give an empty array, and null entries are skipped.
            int size = (props == null) ? 0 : props.length;
            for (int i = 0; i < size; ++i) {
                Str2StrProp prop = props[i];
                if (prop != null) {
                    jsonArray.put(jsonArray.length(), prop.toJson());
                }
            }

        } catch (Exception e) {
            Log.i("WW", "Str2StrProps_t::getObject: failed:" + e);
        }
        return jsonArray;
    }
}
