/*
 * A request built with the constant 1011 that sends topSid and size. size defaults to 30 but is
 * public, so it can be changed before toString writes both into the inherited JSON.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

public final class UnicastTestRequest extends ChannelRequest {
	public int topSid;
	public int size;

	public UnicastTestRequest(int theTopSid) {
		super(1011);
		topSid = theTopSid;
		size = 30;
	}

	@Override
	public final String toString() {
		try {
			json.put("topSid", topSid);
			json.put("size", size);
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoReq::ProtoUnicastTestRequest: Convert to String failed:" + e);
		}
		return super.toString();
	}
}
