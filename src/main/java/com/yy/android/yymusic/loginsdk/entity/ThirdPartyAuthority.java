/*
 * Serializable, read-only triple of source, access token and open id. The fields are set only by
 * the constructor and exposed through getters, with no setters.
 */
package com.yy.android.yymusic.loginsdk.entity;

import java.io.Serializable;

public class ThirdPartyAuthority implements Serializable {
	private String from; // 来源
	private String accessToken; // 共享token
	private String openId; // 共享id

	public ThirdPartyAuthority(String from, String accessToken, String openId) {
		super();
		this.from = from;
		this.accessToken = accessToken;
		this.openId = openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getFrom() {
		return from;
	}

	public String getOpenId() {
		return openId;
	}

}
