/*
 * Decodes the JSON answer to a channel join into sid, success and errorCode. toString writes them
 * back under the same keys into the inherited json, so sid goes out as topSid again.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

/**
 * Type 502, the answer to a SessionJoinRequest. errorCode is 0 when success is true.
 */
public final class JoinChannelEvent extends ChannelEvent {
	/**
	 * Read from the topSid key, not from a key named sid.
	 */
	public int sid;
	public boolean success;
	public int errorCode;

	public JoinChannelEvent() {
		eventType = 502;
	}

	@Override
	public final void unmarshal(byte[] bytes) {
		super.unmarshal(bytes);
		// If the body is not JSON, the constructor throws before any field is assigned. The error
		// is logged and the fields keep their defaults: sid 0, success false, errorCode 0.
		try {
			JSONObject jsonObj = new JSONObject(new String(bytes));
			sid = jsonObj.optInt("topSid");
			success = jsonObj.optBoolean("success");
			errorCode = jsonObj.optInt("errorCode");
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessJoinRes::unmarshal: error:" + e);
		}
	}

	@Override
	public final String toString() {
		try {
			json.put("topSid", sid);
			json.put("success", success);
			json.put("errorCode", errorCode);
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessJoinRes::toString: convert to string failed:" + e);
		}
		return super.toString();
	}
}
