/*
 * Holds an array of OnlineUser that is parsed from, and written to, a JSON array. The array stays
 * null until a non-null JSONArray is parsed.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OnlineUserList {

    public OnlineUserList() {
            onlineUsers = null;
    }

    public OnlineUserList(JSONArray array) {
            onlineUsers = null;
            parseUsers(array);
    }

    private void parseUsers(JSONArray array) {
        if (array == null)
            return;
        try {
            onlineUsers = new OnlineUser[array.length()];
            int len = array.length();

            for (int i = 0; i < len; i++) {
                // The cast throws for an element that is not an object. The catch then ends the
                // loop, so the later slots stay null.
                JSONObject obj = (JSONObject) array.get(i);
                onlineUsers[i] = new OnlineUser(obj);
            }
        } catch (Exception e) {
            Log.i("YCSDK", (new StringBuilder()).append("OnlineUser_t::unmarshal: error:").append(e).toString());
        }
    }

    public final JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        try {
            // A null array yields an empty JSON array.
            int len = onlineUsers == null ? 0 : onlineUsers.length;
            for (int i = 0; i < len; i++) {
                // The index is the output length, not i, so null entries are skipped and the
                // result is compacted. For example, users [a, null, c] become a JSON array of two
                // items at 0 and 1.
                int idx = jsonArray.length();
                if (onlineUsers[i] != null)
                    jsonArray.put(idx, onlineUsers[i].toJsonObject());
            }
        } catch (Exception e) {
            Log.i("YCSDK", (new StringBuilder()).append("OnlineUser_t::getObject: error:").append(e).toString());
        }
        return jsonArray;
    }

    public OnlineUser onlineUsers[];
}
