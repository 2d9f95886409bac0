/*
 * Common contract for expiring credentials: a signature string, an expiry timestamp and an expiry
 * check.
 */
package com.yy.android.bass.loginsdk.entity;

import java.io.Serializable;

/**
 * 专门管理用户登录生成的令牌和访客生成的token
 * 
 */
public interface Grant extends Serializable {
	/**
	 * Shortest lifetime, in seconds, that the setters allow.
	 */
	static final int MIN_LINE_SECONDS = 5;

	/**
	 * 获得token的过期时间(用于重需服务器获取)
	 */
	long getExpiredTimestamp();

	/**
	 * 获得令牌签名数据
	 */
	String getSignature();

	/**
	 * 判断是否过期
	 */
	boolean isExpired();
}
