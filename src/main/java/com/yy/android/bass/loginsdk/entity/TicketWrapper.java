/*
 * Pairs a Ticket with an optional exception, so the pool can queue failures alongside real
 * tickets.
 */
package com.yy.android.bass.loginsdk.entity;

import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.exception.TokenValidException;

import java.io.Serializable;

public class TicketWrapper implements Serializable {

	public TicketWrapper(Ticket ticket) {
		super();
		this.ticket = ticket;
	}

	public TicketWrapper(Ticket ticket, LoginException e) {
		super();
		this.ticket = ticket;
		this.exception = e;
	}

	private Ticket ticket;

	private Exception exception;

	private final long TOKEN_VALID_LAST_SECONDS = 32767;// token一直有效

	private final long ERROR_LAST_SECONDS = 40;// 40秒后过期

	/**
	 * The error entry's lifetime decides how long it keeps being handed out: TokenValidException
	 * gets 32767 seconds, about nine hours, and any other exception gets 40 seconds.
	 */
	public TicketWrapper(Exception e) {// 包装异常，设置保活时长
		super();
		this.exception = e;
		ticket = new Ticket();
		if (e instanceof TokenValidException) {
			ticket.setExpiredTimestamp(TOKEN_VALID_LAST_SECONDS);
		} else {
			ticket.setExpiredTimestamp(ERROR_LAST_SECONDS);
		}
	}

	public Exception getException() {
		return exception;
	}

	public Ticket getTicket() {
		return ticket;
	}

	/**
	 * Delegates to the ticket, so a wrapper built with a null ticket throws NullPointerException
	 * here.
	 */
	public boolean isExpired() {
		return ticket.isExpired();
	}

	public void setException(LoginException e) {
		this.exception = e;
	}

	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
	}

}
