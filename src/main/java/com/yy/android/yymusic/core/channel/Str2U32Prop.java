/*
 * Holds a string key with an int value, read from or written to a JSON object under propKey and
 * propVal.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class Str2U32Prop {
    public String key = null;
    public int value;

    public Str2U32Prop(JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                // Fields change only when both keys exist; otherwise key stays null and value
                // stays 0. A non-numeric propVal reads as 0.
                if (jsonObj.has("propKey") && jsonObj.has("propVal")) {
                    key = jsonObj.optString("propKey");
                    value = jsonObj.optInt("propVal");
                }
            } catch (Exception e) {
                Log.i("WW", "Unmarshal Str2U32Prop: error:" + e);
            }
        }
    }

    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("propKey", key);
            result.put("propVal", value);
        } catch (Exception e) {
        }
        return result;
    }
}
