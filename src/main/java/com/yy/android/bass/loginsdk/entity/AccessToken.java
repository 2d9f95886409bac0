package com.yy.android.bass.loginsdk.entity;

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
	 * Compared on the wall clock, the same base setExpiredTimestamp uses.
	 */
	@Override
	public boolean isExpired() {
		return System.currentTimeMillis() >= expiredTimestamp;
	}

	/**
	 * Takes a lifetime in seconds, raised to 5 if lower. For example, 60 gives wall-clock now + 60000
	 * ms.
	 */
	public void setExpiredTimestamp(long expiredTimestamp) {
		if (expiredTimestamp <= MIN_LINE_SECONDS) {
			expiredTimestamp = MIN_LINE_SECONDS;
		}
		this.expiredTimestamp = System.currentTimeMillis() + expiredTimestamp * 1000;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
