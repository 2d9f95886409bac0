package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

/**
 * The text that SdkFacade.getYCTokenHex turns into a token: the app key and the props that the
 * token grants (OPTYPE for a channel operation, UID64 for a sign-on).
 */
public final class ChannelTokenRequest {
	private final String appKey;
	private final Str2StrPropArray strProps = new Str2StrPropArray();
	private final Str2U64PropArray u64Props = new Str2U64PropArray();

	public ChannelTokenRequest(String appKey) {
		this.appKey = appKey;
	}

	public final void addProp(Str2StrProp prop) {
		int size = strProps.props == null ? 0 : strProps.props.length;
		Str2StrProp[] props = new Str2StrProp[size + 1];
		if (size > 0) {
			System.arraycopy(strProps.props, 0, props, 0, size);
		}
		props[size] = prop;
		strProps.props = props;
	}

	public final void addProp(Str2U64Prop prop) {
		int size = u64Props.props == null ? 0 : u64Props.props.length;
		Str2U64Prop[] props = new Str2U64Prop[size + 1];
		if (size > 0) {
			System.arraycopy(u64Props.props, 0, props, 0, size);
		}
		props[size] = prop;
		u64Props.props = props;
	}

	@Override
	public final String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("appKey", appKey);
			json.put("strProps", strProps.toJsonArray());
			json.put("u64Props", u64Props.toJsonArray());
		} catch (Exception e) {
			Log.i("YCSDK", "ProtoTokenReq::toString: convert to string failed:" + e);
		}
		return json.toString();
	}
}
