/*
 * An event carrying topSid, subSid, appKey and a list of text chat entries. unmarshal lets the
 * base class read the bytes and then parses them again as JSON. toString writes the fields and a
 * rebuilt chat list into the inherited JSON.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TextChatBroadcastEvent extends ChannelEvent {
	public int topSid;
	public int subSid;
	public int appKey;
	public TextChatInfo[] chatInfo = null;

	public TextChatBroadcastEvent() {
		eventType = 513;
	}

	@Override
	public final void unmarshal(byte[] bytes) {
		super.unmarshal(bytes);
		try {
			String responseString = new String(bytes);
			JSONObject jsonObj = new JSONObject(responseString);
			topSid = jsonObj.optInt("topSid");
			subSid = jsonObj.optInt("subSid");
			appKey = jsonObj.optInt("appKey");

			// A missing chatInfo key yields a zero-length array rather than null. The array is
			// assigned before the loop, so a non-object element ends parsing with a logged error
			// and leaves later slots null.
			JSONArray sinfoArray = jsonObj.optJSONArray("chatInfo");
			int size = (sinfoArray == null) ? 0 : sinfoArray.length();
			chatInfo = new TextChatInfo[size];
			for (int i = 0; i < size; ++i) {
				JSONObject sinfo = (JSONObject) sinfoArray.opt(i);
				chatInfo[i] = new TextChatInfo(sinfo);
			}
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessTextChatBroadRes::unmarshal: error:" + e);
		}
	}

	@Override
	public final String toString() {
		try {
			json.put("topSid", topSid);
			json.put("subSid", subSid);
			json.put("appKey", appKey);

			JSONArray sinfoArray = new JSONArray();
			// Null entries are skipped, so a three-slot array holding one null writes two chat
			// objects.
			int size = (chatInfo == null) ? 0 : chatInfo.length;
			for (int i = 0; i < size; ++i) {
				TextChatInfo sinfo = chatInfo[i];
				if (sinfo != null) {
					sinfoArray.put(sinfoArray.length(), sinfo.toJson());
				}
			}
			json.put("chatInfo", sinfoArray);
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessTextChatBroadRes::toString: error:" + e);
		}
		return super.toString();
	}
}
