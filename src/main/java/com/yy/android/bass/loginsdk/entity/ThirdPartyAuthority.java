/*
 * Holds a third-party login identity: the provider it came from, that provider's access token and
 * the account's open id, all set once in the constructor.
 */
package com.yy.android.bass.loginsdk.entity;

import java.io.Serializable;

/**
 * 第三方用户身份鑑權明細
 * 
 */
public class ThirdPartyAuthority implements Serializable {
	private ThirdPartyFrom from;// 第三方登陆类型
	private String accessToken;// 第三方账号cookie
	private String openId;// 第三方账号id

	public ThirdPartyAuthority(ThirdPartyFrom from, String accessToken, String openId) {
		super();
		this.from = from;
		this.accessToken = accessToken;
		this.openId = openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public ThirdPartyFrom getFrom() {
		return from;
	}

	/**
	 * Throws NullPointerException if the instance was built with a null from.
	 */
	public String getFromString() {
		return from.getFrom();
	}

	public String getOpenId() {
		return openId;
	}

	/**
	 * Each constant carries the provider name that getFrom returns; for example, FROM_WEIBO gives
	 * "WEIBO".
	 */
	public enum ThirdPartyFrom {
		FROM_QQ("QQ"), FROM_WECHAT("WECHAT"), FROM_WEIBO("WEIBO"), ;

		String value;

		private ThirdPartyFrom(String from) {
			this.value = from;
		}

		public final String getFrom() {
			return value;
		}
	}

}
