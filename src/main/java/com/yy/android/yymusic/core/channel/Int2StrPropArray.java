/*
 * Keeps an array of integer-to-string pairs. The array can be parsed from a JSON array, grown one
 * entry at a time with addProp, and serialized back. TextChatInfo and UpdateChannelInfoEvent hold
 * their property lists in it.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Int2StrPropArray {
	public Int2StrProp[] props = null;

	public Int2StrPropArray() {
        props = null;
    }

    public Int2StrPropArray(JSONArray jsonArray) {
        parse(jsonArray);
    }

    /**
     * A null input leaves props null. Otherwise the array is allocated at full length before the
     * loop, so a non-object element stops parsing with a logged error and leaves the remaining
     * slots null.
     */
    private void parse(JSONArray jsonArray) {
        if (jsonArray == null) {
            props = null;
        } else {
            try {
                int totalProps = jsonArray.length();
                props = new Int2StrProp[totalProps];
                for (int i = 0; i < totalProps; ++i) {
                    JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
                    props[i] = new Int2StrProp(jsonObj);
                }
            } catch (Exception e) {
                Log.i("WW", "Unmarshal Int2StrProps_t: error:" + e);
            }
        }
    }

    public final JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        try {
            // Null props give an empty array, and null slots are left out of the output.
            int size = (props == null) ? 0 : props.length;
            for (int i = 0; i < size; ++i) {
                Int2StrProp prop = props[i];
                if (prop != null) {
                    jsonArray.put(jsonArray.length(), prop.toJson());
                }
            }

        } catch (Exception e) {
            Log.i("WW", "Int2StrProps_t::getObject: failed:" + e);
        }
        return jsonArray;
    }

    /**
     * Null props count as empty and a null prop is ignored. Each call allocates a new array one
     * longer and copies the old entries, so adding to a length-2 array yields length 3 with the
     * new prop at index 2.
     */
    public final void addProp(Int2StrProp prop) {
        if (prop != null) {
            int oldSize = props == null ? 0 : props.length;
            Int2StrProp[] oldProps = props;
            int newSize = oldSize + 1;
            props = new Int2StrProp[newSize];
            for (int i = 0; i < oldSize; ++i) {
                props[i] = oldProps[i];
            }
            props[oldSize] = prop;
        }
    }
}
