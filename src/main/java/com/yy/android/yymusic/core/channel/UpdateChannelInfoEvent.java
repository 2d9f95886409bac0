/*
 * An event holding topSid, subSid, appKey, a long uid and integer-to-string properties. unmarshal
 * reparses the bytes after the base class, and toString writes everything back into the inherited
 * JSON.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpdateChannelInfoEvent extends ChannelEvent {
	public int topSid;
	public int subSid;
	public int appKey;
	public long uid;
	public Int2StrPropArray sinfo = null;

	public UpdateChannelInfoEvent() {
		eventType = 506;
	}

	@Override
	public final void unmarshal(byte[] bytes) {
		super.unmarshal(bytes);
		try {
			// The bytes are decoded with the default charset; on a parse error the message is
			// logged and the fields keep their previous values.
			String responseString = new String(bytes);
			JSONObject jsonObj = new JSONObject(responseString);
			topSid = jsonObj.optInt("topSid");
			subSid = jsonObj.optInt("subSid");
			appKey = jsonObj.optInt("appKey");
			uid = jsonObj.optLong("uid");

			// A missing sinfo key still produces an Int2StrPropArray with null props, which
			// toString then writes as an empty sinfo array.
			JSONArray sinfoArray = jsonObj.optJSONArray("sinfo");
			sinfo = new Int2StrPropArray(sinfoArray);

		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessUpdateChInfo::unmarshal: error:" + e);
		}
	}

	@Override
	public final String toString() {
		try {
			json.put("topSid", topSid);
			json.put("subSid", subSid);
			json.put("appKey", appKey);
			json.put("uid", uid);

			if (sinfo != null) {
				json.put("sinfo", sinfo.toJsonArray());
			}

		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessUpdateChInfo::toString: convert to string failed:" + e);
		}
		return super.toString();
	}
}
