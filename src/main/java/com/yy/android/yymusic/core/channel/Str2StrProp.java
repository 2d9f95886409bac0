/*
 * Holds a string key and a string value, built directly or from a JSON object with propKey and
 * propVal, and turned back into such an object by toJson.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class Str2StrProp {
	public String key = null;
	public String value = null;

	public Str2StrProp(String k, String v) {
        key = k;
        value = v;
    }

    /**
     * Both keys must exist before either is read; otherwise both fields stay null.
     */
    public Str2StrProp(JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                if (jsonObj.has("propKey") && jsonObj.has("propVal")) {
                    key = jsonObj.optString("propKey");
                    value = jsonObj.optString("propVal");
                }
            } catch (Exception e) {
                Log.i("WW", "Unmarshal Str2StrProp: error:" + e);
            }
        }
    }

    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            // A null key or value removes that name from the result, because org.json put drops
            // names whose value is null.
            result.put("propKey", key);
            result.put("propVal", value);
        } catch (Exception e) {
            Log.i("WW", "Package Str2StrProp prop failed:" + e);
        }
        return result;
    }
}
