/*
 * Serializable holder for the parameters of an account-binding call: the account type, a
 * third-party access token with its open id, and a phone number with its password and verification
 * code. The constructor fills all six instance fields, and each has a getter and a setter. The
 * source value is a fixed class constant read through a static getter.
 */
package com.yy.android.yymusic.loginsdk.entity;

import java.io.Serializable;

/**
 * 绑定账号接口请求参数类
 *
 */
public class AccountBindRequest implements Serializable{
	
	/**
	 * Static, so every instance shares it and it is not written when an instance is serialized.
	 */
	private static final String from = "android";//来源
	
	private String accountType;//账号类型
	
	private String accessToken;//第三方token 
	
	private String openId;//第三方token对应的id 
	
	private String phone;//手机号
	
	private String password;//手机账号密码
	
	private String verifyCode;//手机验证码
	
	public AccountBindRequest(String accountType, String accessToken, String openId, String phone, String password, String verifyCode) {
		super();
		this.accountType = accountType;
		this.accessToken = accessToken;
		this.openId = openId;
		this.phone = phone;
		this.password = password;
		this.verifyCode = verifyCode;
	}

	public static String getFrom() {
		return from;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccountType() {
		return accountType;
	}

	public String getOpenId() {
		return openId;
	}

	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return phone;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

}
