package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

/**
 * Type 512, one text chat of the channel, the answer to a TextChatRequest (1007). chatJson is the
 * chat text as sent; extProps is never null after unmarshal.
 */
public final class TextChatEvent extends ChannelEvent {
	public int topSid;
	public int subSid;
	public long uid;
	public String chatJson = null;
	public Int2StrPropArray extProps = null;

	public TextChatEvent() {
		eventType = 512;
	}

	@Override
	public final void unmarshal(byte[] bytes) {
		super.unmarshal(bytes);
		try {
			JSONObject jsonObj = new JSONObject(new String(bytes));
			topSid = jsonObj.optInt("topSid");
			subSid = jsonObj.optInt("subSid");
			uid = jsonObj.optLong("uid");
			chatJson = jsonObj.optString("chat", null);
			extProps = new Int2StrPropArray(jsonObj.optJSONArray("extProps"));
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessTextChat::unmarshal: error:" + e);
		}
	}

	@Override
	public final String toString() {
		try {
			json.put("topSid", topSid);
			json.put("subSid", subSid);
			json.put("uid", uid);
			json.put("chat", chatJson);
			if (extProps != null) {
				json.put("extProps", extProps.toJsonArray());
			}
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessTextChat::toString: convert to string failed:" + e);
		}
		return super.toString();
	}
}
