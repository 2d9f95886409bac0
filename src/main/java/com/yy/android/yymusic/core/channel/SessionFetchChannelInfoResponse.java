/*
 * An event carrying a channel-info fetch result. unmarshal parses the payload as JSON text into
 * the top channel id, the app key and the session info array, and toString writes those values
 * back into the inherited json object before delegating to the parent.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

/**
 * Fetch Channel Info Response
 */
public final class SessionFetchChannelInfoResponse extends ChannelEvent {
	public int topSid;
	public int appKey;
	public Int2StrPropArray sessionInfos = null;

	public SessionFetchChannelInfoResponse() {
		// event type
		this.eventType = 511;
	}

	@Override
	public final void unmarshal(byte[] data) {
		super.unmarshal(data);
		// read data
		try {
			// The bytes are decoded with the platform default charset; any parse failure is only
			// logged, and the fields keep their previous values.
			String jsonStr = new String(data);
			JSONObject jsonObject = new JSONObject(jsonStr);
			// Missing keys read as 0 through optInt.
			this.topSid = jsonObject.optInt("topSid");
			this.appKey = jsonObject.optInt("appKey");
			this.sessionInfos = new Int2StrPropArray(jsonObject.optJSONArray("sinfos"));
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessFetchChInfoRes::unmarshal: error:" + e);
		}
	}

	@Override
	public final String toString() {
		try {
			json.put("topSid", this.topSid);
			json.put("appKey", this.appKey);
			if (this.sessionInfos != null) {
				json.put("sinfos", this.sessionInfos.toJsonArray());
			}
		} catch (Exception e) {
			// convert to string or implement toString failed
			Log.i("YCSDK", "ProtoEvtSessFetchChInfoRes::toString: error:" + e);
		}
		return super.toString();
	}
}
