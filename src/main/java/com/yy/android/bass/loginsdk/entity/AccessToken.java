package com.yy.android.bass.loginsdk.entity;

import android.os.SystemClock;

/**
 * 访问令牌
 */
public class AccessToken implements Grant {

	private String token;
	private long expiredTimestamp;

	@Override
	public long getExpiredTimestamp() {
		return expiredTimestamp;
	}

	@Override
	public String getSignature() {
		return token;
	}

	/**
	 * Compared on the uptime clock, the same base setExpiredTimestamp uses.
	 */
	@Override
	public boolean isExpired() {
		return SystemClock.uptimeMillis() >= expiredTimestamp;
	}

	/**
	 * Takes a lifetime in seconds, raised to 5 if lower. For example, 60 gives uptime now + 60000
	 * ms.
	 */
	public void setExpiredTimestamp(long expiredTimestamp) {
		if (expiredTimestamp <= MIN_LINE_SECONDS) {
			expiredTimestamp = MIN_LINE_SECONDS;
		}
		this.expiredTimestamp = SystemClock.uptimeMillis() + expiredTimestamp * 1000;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
