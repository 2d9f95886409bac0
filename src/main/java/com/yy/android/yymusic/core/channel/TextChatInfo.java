/*
 * Holds one chat entry: a long uid, the chat text and optional integer-to-string properties, read
 * from and written to a JSON object.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class TextChatInfo {
	public long uid;
	public String chat;
	public Int2StrPropArray extProps;

	public TextChatInfo() {
        uid = 0;
        chat = "";
        extProps = null;
    }

    /**
     * A null object leaves uid 0, chat null and extProps null, whereas the no-argument constructor
     * sets chat to an empty string. A missing uid or chat falls back to 0 or the empty string.
     */
    public TextChatInfo(JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                uid = jsonObj.optLong("uid", 0);
                chat = jsonObj.optString("chat", "");
                // extProps is built even without an extProps key; it then holds null props, and
                // toJson writes it as an empty array.
                extProps = new Int2StrPropArray(jsonObj.optJSONArray("extProps"));
            } catch (Exception e) {
                Log.i("YCSDK", "Unmarshal ProtoTextChatInfo: error:" + e);
            }
        }
    }

    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("uid", uid);
            result.put("chat", chat);

            if (extProps != null) {
                result.put("extProps", extProps.toJsonArray());
            }
        } catch (Exception e) {
            Log.i("YCSDK", "Package ProtoTextChatInfo failed:" + e);
        }
        return result;
    }
}
