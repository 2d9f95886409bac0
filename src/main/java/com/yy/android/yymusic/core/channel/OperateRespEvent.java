package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

/**
 * Type 501: the SDK's answer to a request that it refused; reqType names the request and res the
 * reason.
 */
public final class OperateRespEvent extends ChannelEvent {
	public int reqType;
	public int res;

	public OperateRespEvent() {
		eventType = 501;
	}

	@Override
	public final void unmarshal(byte[] bytes) {
		super.unmarshal(bytes);
		try {
			JSONObject jsonObj = new JSONObject(new String(bytes));
			reqType = jsonObj.optInt("reqType");
			res = jsonObj.optInt("res");
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtOperateRes::unmarshal: error:" + e);
		}
	}

	@Override
	public final String toString() {
		try {
			json.put("reqType", reqType);
			json.put("res", res);
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoEvtOperateRes::toString: convert to string failed:" + e);
		}
		return super.toString();
	}
}
