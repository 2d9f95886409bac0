/*
 * Holds one integer key and integer value. It reads them from a JSON object under propKey and
 * propVal and writes them back the same way. Int2IntPropArray builds one of these for each array
 * element.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class Int2IntProp {
    public int key;
    public int value;

    /**
     * Both keys must be present before either field is set. A null object or a missing key leaves
     * key and value at 0, and a value that is not a number reads as 0.
     */
    public Int2IntProp(JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                if (jsonObj.has("propKey") && jsonObj.has("propVal")) {
                    key = jsonObj.optInt("propKey");
                    value = jsonObj.optInt("propVal");
                }
            } catch (Exception e) {
                Log.i("WW", "Unmarshal int2int: error:" + e);
            }
        }
    }

    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("propKey", key);
            result.put("propVal", value);
        } catch (Exception e) {
            Log.i("WW", "Package int2int prop failed:" + e);
        }
        return result;
    }
}
