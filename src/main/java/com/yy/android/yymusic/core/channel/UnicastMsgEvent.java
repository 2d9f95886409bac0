/*
 * Models a unicast message event whose payload is a JSON object with a msgs array. unmarshal turns
 * that array into a String array. toString puts the array back into the inherited json before
 * delegating.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class UnicastMsgEvent extends ChannelEvent {
    public String[] msgs;

    public UnicastMsgEvent() {
        super();
        this.eventType = 517;
    }

    @Override
    public final void unmarshal(byte[] bytes) {
        super.unmarshal(bytes);
        try {
            // optJSONArray yields null when msgs is absent or not an array, and that null is
            // handed to the converter unchanged.
            this.msgs = JsonArrays.jsonToStringArray(new JSONObject(new String(bytes))
                    .optJSONArray("msgs"));
        } catch (Exception e) {
            Log.i("YCSDK", "ProtoEvtUnicastMsg::unmarshal: error:" + e);
        }
    }

    @Override
    public final String toString() {
        try {
            // The array object itself is put into the json. Any exception is only logged and the
            // base string is still returned.
            this.json.put("msgs", this.msgs);
        } catch (Exception e) {
            Log.i("YCSDK", "ProtoEvtChatListMsg::toString: error:" + e);
        }

        return super.toString();
    }
}
