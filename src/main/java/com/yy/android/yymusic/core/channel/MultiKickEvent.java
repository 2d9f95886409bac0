/*
 * An event that reads topSid and appKey from a JSON payload after the base class has unmarshalled
 * the same bytes. For toString it writes both fields back into the inherited JSON.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class MultiKickEvent extends ChannelEvent {
	public int topSid;
	public int appKey;

	public MultiKickEvent() {
		eventType = 504;
	}

	@Override
	public final void unmarshal(byte[] bytes) {
		super.unmarshal(bytes);
		try {
			// The bytes are decoded with the platform default charset. If parsing fails, the error
			// is logged and both fields keep their earlier values.
			String responseString = new String(bytes);
			JSONObject jsonObj = new JSONObject(responseString);
			topSid = jsonObj.optInt("topSid");
			appKey = jsonObj.optInt("appKey");
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessMultiKick::unmarshal: error:" + e);
		}
	}

	@Override
	public final String toString() {
		try {
			json.put("topSid", topSid);
			json.put("appKey", appKey);
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessMultiKick::toString: convert to string failed:" + e);
		}
		return super.toString();
	}
}
