/*
 * Weixin bound account that adds an open id and a nickname, both null until set, to the inherited
 * main-account flag.
 */
package com.yy.android.yymusic.loginsdk.entity.bind;

/**
 * 微信平台
 */
public class WeixinAccount extends BaseBindAccount{
	/**
	 * open id
	 */
	private String openId;
	/**
	 * 昵 称
	 */
	private String nick;
	
	public String getNick() {
		return nick;
	}
	
	public String getOpenId() {
		return openId;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
	
}
