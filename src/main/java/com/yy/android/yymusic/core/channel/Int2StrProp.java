/*
 * Holds an integer key with a string value. It is built either directly or from a JSON object with
 * propKey and propVal, and written back through toJson.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class Int2StrProp {
	public int key;
	public String value = null;

	public Int2StrProp(int k, String v) {
        key = k;
        value = v;
    }

    /**
     * Both keys must exist before either field is set; otherwise key stays 0 and value stays null.
     */
    public Int2StrProp(JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                if (jsonObj.has("propKey") && jsonObj.has("propVal")) {
                    key = jsonObj.optInt("propKey");
                    value = jsonObj.optString("propVal");
                }
            } catch (Exception e) {
                Log.i("WW", "Unmarshal int2str: error:" + e);
            }
        }
    }

    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("propKey", key);
            // org.json removes a name when it is put with a null value, so a null value yields an
            // object holding only propKey.
            result.put("propVal", value);
        } catch (Exception e) {
            Log.i("WW", "Package int2str prop failed:" + e);
        }
        return result;
    }
}
