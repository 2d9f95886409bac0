/*
 * Holds a refresh token string and its expiry time, which is computed from a lifetime given in
 * seconds.
 */
package com.yy.android.bass.loginsdk.entity;

import java.util.Calendar;

/**
 * Expiry is kept as wall-clock epoch millis, like AccessToken and Ticket.
 */
public class RefreshToken implements Grant {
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
	 * Always reports not expired; the stored expiry can be read only through getExpiredTimestamp.
	 */
	@Override
	public boolean isExpired() {
		return false;
	}

	/**
	 * Lifetime is in seconds and is raised to 5 if lower; for example, 120 gives now plus 120000
	 * ms.
	 */
	public void setExpiredTimestamp(long expiredTimestamp) {
		if (expiredTimestamp <= MIN_LINE_SECONDS) {
			expiredTimestamp = MIN_LINE_SECONDS;
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
		this.expiredTimestamp = c.getTimeInMillis() + expiredTimestamp * 1000;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
