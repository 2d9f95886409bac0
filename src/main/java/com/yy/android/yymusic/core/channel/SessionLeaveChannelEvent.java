/*
 * An event reporting that a channel was left. unmarshal reads the top channel id from a JSON
 * payload, and toString puts it into the inherited json before delegating to the parent.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

/**
 * Leave Channel Event
 */
public final class SessionLeaveChannelEvent extends ChannelEvent {
	public int topSid;

	public SessionLeaveChannelEvent() {
		// event type
		this.eventType = 503;
	}
	
	@Override
	public final void unmarshal(byte[] data) {
		super.unmarshal(data);
		// read data
		try {
			String jsonStr = new String(data);
			JSONObject jsonObject = new JSONObject(jsonStr);
			// A missing topSid reads as 0; malformed JSON is logged and leaves topSid unchanged.
			this.topSid = jsonObject.optInt("topSid");
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessLeaveChannel::unmarshal: error:" + e);
		}
	}
	
	@Override
	public final String toString() {
		try {
			json.put("topSid", this.topSid);
		} catch (Exception e) {
			// convert to string or implement toString failed
			Log.i("YCSDK", "ProtoEvtSessLeaveChannel::toString: convert to string failed:" + e);
		}
		return super.toString();
	}
}
