/*
 * Holds one online user: a uid plus an integer-keyed int property list and a string property list.
 * These are read from and written to JSON under uid, intProp and strProp. The field initializers
 * create empty lists before either constructor body runs. So a null JSONObject leaves uid 0 and
 * both lists empty.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class OnlineUser {

    public OnlineUser() {
        uid = 0L;
    }

    public OnlineUser(JSONObject obj) {
        if (obj != null) {
            try {
                // optLong gives 0 for a missing uid. On an exception, the fields set so far are
                // kept and the error is only logged.
                uid  = obj.optLong("uid");
                intProps  = new Int2IntPropArray(obj.optJSONArray("intProp"));
                strProps  = new Int2StrPropArray(obj.optJSONArray("strProp"));
            } catch (Exception e) {
                Log.i("YCSDK", (new StringBuilder()).append("OnlineUser::unmarshal: error:").append(e).toString());
            }
        }
    }

    public final JSONObject toJsonObject() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("uid", uid);
            // A property list that has been set to null is left out of the output.
            if (intProps != null)
                ret.put("intProp", intProps.toJsonArray());
            if (strProps != null)
                ret.put("strProp", strProps.toJsonArray());
        } catch (Exception e) {
            Log.i("YCSDK", (new StringBuilder()).append("OnlineUser::getObject: error:").append(e).toString());
        }
        return ret;
    }

    public long uid;
    public Int2IntPropArray intProps = new Int2IntPropArray();
    public Int2StrPropArray strProps = new Int2StrPropArray();
}
