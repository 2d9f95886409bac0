/*
 * Parses the JSON body of a sign-on answer into res and uid after the base event's own unmarshal.
 * toString puts the two fields back into the inherited json before the base class renders it.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

/**
 * Type 1, the answer to a LoginByUidRequest: res 0 is success, and uid is the signed-on user.
 */
public final class ChannelLoginResEvent extends ChannelEvent {
	/**
	 * Starts at -1 and falls back to -1 when the body has no res, so isSuccess is false for a
	 * missing or unparseable answer.
	 */
	public int res = -1;
	public long uid;

	public ChannelLoginResEvent() {
		eventType = 1;
	}

	public final boolean isSuccess() {
		return res == 0;
	}

	@Override
	public final void unmarshal(byte[] bytes) {
		super.unmarshal(bytes);
		try {
			JSONObject jsonObj = new JSONObject(new String(bytes));
			res = jsonObj.optInt("res", -1);
			uid = jsonObj.optLong("uid");
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtLoginRes::unmarshal: error:" + e);
		}
	}

	@Override
	public final String toString() {
		try {
			json.put("res", res);
			json.put("uid", uid);
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtLoginRes::toString: convert to string failed:" + e);
		}
		return super.toString();
	}
}
