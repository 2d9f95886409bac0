/*
 * Wraps an array of integer pairs. It fills the array from a JSON array element by element and
 * writes it back as a JSON array of pair objects, with null props meaning no array at all.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Int2IntPropArray {
	public Int2IntProp[] props = null;

	public Int2IntPropArray() {
        props = null;
    }

    public Int2IntPropArray(JSONArray jsonArray) {
        parse(jsonArray);
    }

    /**
     * A null input leaves props null. Otherwise the array is allocated at full length first, so if
     * an element is not a JSON object the cast throws, the error is logged, and that slot and all
     * later ones stay null.
     */
    private void parse(JSONArray jsonArray) {
        if (jsonArray == null) {
            props = null;
        } else {
            try {
                int totalProps = jsonArray.length();
                props = new Int2IntProp[totalProps];
                for (int i = 0; i < totalProps; ++i) {
                    JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
                    props[i] = new Int2IntProp(jsonObj);
                }
            } catch (Exception e) {
                Log.i("WW", "Unmarshal Int2IntProps_t: error:" + e);
            }
        }
    }

    public final JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        try {
            // Null props serialize as an empty array and null slots are skipped, so [A, null, B]
            // becomes two objects.
            int size = (props == null) ? 0 : props.length;
            for (int i = 0; i < size; ++i) {
                Int2IntProp prop = props[i];
                if (prop != null) {
                    jsonArray.put(jsonArray.length(), prop.toJson());
                }
            }

        } catch (Exception e) {
            Log.i("WW", "Int2IntProps_t::getObject: failed:" + e);
        }
        return jsonArray;
    }
}
