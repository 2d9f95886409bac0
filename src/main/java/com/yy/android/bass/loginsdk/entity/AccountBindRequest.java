/*
 * Carries the parameters of an account bind or registration call: account type, third-party token
 * and open id, phone number, password and SMS verification code, plus a fixed source tag.
 */
package com.yy.android.bass.loginsdk.entity;

import java.io.Serializable;

/**
 * 注册接口参数
 * 
 */
public class AccountBindRequest implements Serializable {

	private String accountType;

	/**
	 * 本地终端请求来源
	 */
	private static final String from = "android";

	/**
	 * 第三方身份token(微博、qq、微信)
	 */
	private String accessToken;

	/**
	 * 第三方账号id(微博、qq)
	 */
	private String openId;

	/**
	 * 手机号码
	 */
	private String phone;

	/**
	 * 密码
	 */
	private String password;

	/**
	 * 短信验证码
	 */
	private String verifyCode;

	/**
	 * Each argument is stored exactly as given, with no null or format checks.
	 */
	public AccountBindRequest(String accountType, String accessToken, String openId, String phone, String password,
			String verifyCode) {
		super();
		this.accountType = accountType;
		this.accessToken = accessToken;
		this.openId = openId;
		this.phone = phone;
		this.password = password;
		this.verifyCode = verifyCode;
	}

	/**
	 * from is static and final, so every request reports the same source value and it has no
	 * setter; being static, it is also left out of Java serialization of an instance.
	 */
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
