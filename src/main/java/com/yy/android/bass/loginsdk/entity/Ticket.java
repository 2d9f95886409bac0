package com.yy.android.bass.loginsdk.entity;

import com.yy.android.bass.loginsdk.result.TicketResultItem;

/**
 * 访问令牌
 */
public class Ticket implements Grant {

	private String signature;
	private long expiredTimestamp;

	public Ticket() {

	}

	/**
	 * item must be non-null; its live seconds go through the same floor of 5.
	 */
	public Ticket(TicketResultItem item) {
		this.signature = item.getTicket();
		setExpiredTimestamp(item.getLiveSeconds());
	}

	@Override
	public long getExpiredTimestamp() {
		return expiredTimestamp;
	}

	@Override
	public String getSignature() {
		return signature;
	}

	@Override
	public boolean isExpired() {
		return System.currentTimeMillis() >= expiredTimestamp;
	}

	/**
	 * Lifetime in seconds counted from now on the wall clock. 0 or a negative value becomes 5 s;
	 * 30 gives now + 30000 ms.
	 */
	public void setExpiredTimestamp(long expiredTimestamp) {
		if (expiredTimestamp <= MIN_LINE_SECONDS) {
			expiredTimestamp = MIN_LINE_SECONDS;
		}
		this.expiredTimestamp = System.currentTimeMillis() + expiredTimestamp * 1000;
	}
}
