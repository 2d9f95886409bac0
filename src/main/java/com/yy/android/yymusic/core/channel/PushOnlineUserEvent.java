/*
 * An event carrying topSid, appKey, a long array of removes and an OnlineUserList of updates. The
 * values are decoded from a JSON payload and written back into the inherited JSON for toString.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class PushOnlineUserEvent extends ChannelEvent {
	public int topSid;
	public int appKey;

	public long[] removes = null;
	public OnlineUserList updates = null;

	public PushOnlineUserEvent() {
		eventType = 510;
	}

	@Override
	public final void unmarshal(byte[] bytes) {
		super.unmarshal(bytes);
		try {
			String responseString = new String(bytes);
			JSONObject jsonObj = new JSONObject(responseString);
			topSid = jsonObj.optInt("topSid");
			appKey = jsonObj.optInt("appKey");

			// A missing removes key leaves removes null. The updates list is built even when its
			// key is missing, in which case it receives null.
			removes = JsonArrays.jsonToLongArray(jsonObj.optJSONArray("removes"));
			updates = new OnlineUserList(jsonObj.optJSONArray("updates"));

		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessPushOnlineUser::unmarshal: error:" + e);
		}
	}

	@Override
	public final String toString() {
		try {
			json.put("topSid", topSid);
			json.put("appKey", appKey);
			// removes is written even when null, as an empty array, because longArrayToJson maps
			// null to [].
			json.put("removes", JsonArrays.longArrayToJson(removes));

			if (updates != null) {
				json.put("updates", updates.toJsonArray());
			}

		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessPushOnlineUser::toString: error:" + e);
		}
		return super.toString();
	}
}
