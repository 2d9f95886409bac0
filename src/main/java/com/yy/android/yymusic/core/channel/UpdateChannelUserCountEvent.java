/*
 * An event reporting topSid, appKey, totalCount and a list of subSid-to-count integer pairs. The
 * values are parsed from the JSON bytes after the base class unmarshal and written back into the
 * inherited JSON for toString.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpdateChannelUserCountEvent extends ChannelEvent {
	public int topSid;
	public int appKey;
	public int totalCount;
	public Int2IntPropArray subSid2Count = null;

	public UpdateChannelUserCountEvent() {
		eventType = 516;
	}

	@Override
	public final void unmarshal(byte[] bytes) {
		super.unmarshal(bytes);
		try {
			String responseString = new String(bytes);
			JSONObject jsonObj = new JSONObject(responseString);
			// The explicit 0 defaults apply when a key is missing; on a parse failure the fields
			// keep their earlier values and the error is logged.
			topSid = jsonObj.optInt("topSid", 0);
			appKey = jsonObj.optInt("appKey", 0);
			totalCount = jsonObj.optInt("totalCount", 0);

			JSONArray s2cArray = jsonObj.optJSONArray("subSid2Count");
			// subSid2Count is built even when its key is absent, so toString then emits an empty
			// subSid2Count array.
			subSid2Count = new Int2IntPropArray(s2cArray);
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessUpdateChUserCount::unmarshal: error:" + e);
		}
	}

	@Override
	public final String toString() {
		try {
			json.put("topSid", topSid);
			json.put("appKey", appKey);
			json.put("totalCount", totalCount);

			if (subSid2Count != null) {
				json.put("subSid2Count", subSid2Count.toJsonArray());
			}

		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtSessUpdateChUserCount::toString: error:" + e);
		}
		return super.toString();
	}
}
