/*
 * Converts a channel event between JSON bytes and two fields, an integer eventType and a string
 * context. unmarshal decodes the bytes with the platform charset and reads them with optInt and
 * optString, so absent keys give 0 and an empty string. A parse failure is only logged and keeps
 * the previous values.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public class ChannelEvent {
    public String context = null;
    public int eventType = 0;
    /**
     * Reused by every toString call, which overwrites the same two keys.
     */
    JSONObject json = new JSONObject();
   

    public ChannelEvent() {
            context = "";
    }

    public void unmarshal(byte[] data) {
	    try {
		    String str = new String(data);
		    JSONObject jobj = new JSONObject(str);
		    eventType = jobj.optInt("eventType");
		    context = jobj.optString("context");
	        } catch (Exception e) {
		    Log.i("YCSDK", (new StringBuilder()).append("ProtoEventBase::unmarshal: error:").append(e).toString());
	    }
    }

    @Override
    public String toString() {
            String data = "";
            try {
                    json.put("eventType", eventType);
                    json.put("context", context);
                    data = json.toString();
            } catch (Exception ignore) {

            }
            return data;
    }
}
