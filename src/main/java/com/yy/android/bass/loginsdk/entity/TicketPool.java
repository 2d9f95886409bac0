/*
 * Keeps a queue of tickets, persisted through TokenManager, and refills it in the background.
 * Before each take it checks the head; if the queue is empty, the head has expired, or the head is
 * an error entry with two or fewer items left, the pool is cleared and a TicketPoolTask is
 * submitted to a single-thread executor. The caller then waits for the refill.
 */
package com.yy.android.bass.loginsdk.entity;

import com.yy.android.bass.loginsdk.exception.NetworkErrorException;
import com.yy.android.bass.loginsdk.manager.TokenManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TicketPool {

	LinkedBlockingQueue<TicketWrapper> tickets = new LinkedBlockingQueue<TicketWrapper>();
	TokenManager manager;
	/** Counts the resets: a refill started before one (another login's) adds nothing after it. */
	int generation;
	private ExecutorService executor;

	/**
	 * 初始化
	 */
	public TicketPool(TokenManager manager) {
		this.manager = manager;
		try {
			// Restores tickets saved earlier; if loading throws, the stored copy is cleared and
			// the pool starts empty.
			List<TicketWrapper> list = manager.loadTickets();
			if (list != null)
				tickets.addAll(list);
		} catch (Exception e) {
			e.printStackTrace();
			manager.clearStoredTickets();
		}
		executor = Executors.newSingleThreadExecutor();
	}

	private TicketWrapper takeTicket() throws NetworkErrorException {

		boolean errorTicket = false;
		if (tickets.size() == 0) {
			errorTicket = true;
		} else {
			TicketWrapper tmpTicket = tickets.peek();
			if (tmpTicket == null) {
				errorTicket = true;
			} else if (tmpTicket.isExpired() || (tmpTicket.getException() != null && tickets.size() <= 2)) {
				errorTicket = true;
			}
		}
		if (errorTicket == true) {
			clear();
			refillAsync();
		}
		TicketWrapper returnTicket = null;
		try {
			// Waits up to 15 s for an entry; a timeout or an interrupt is reported as
			// NetworkErrorException.
			returnTicket = tickets.poll(15L, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new NetworkErrorException();
		}
		if (returnTicket == null) {
			throw new NetworkErrorException();
		}

		// Saves the remaining queue after each removal, so the stored copy matches the queue.
		manager.saveTickets(tickets);
		return returnTicket;
	}

	private void refillAsync() {
		executor.submit(new TicketPoolTask(this));
	}

	/**
	 * 清空票据
	 */
	public final synchronized void clear() {
		tickets.clear();
		manager.clearStoredTickets();
	}

	/**
	 * 提货 1.验票对象已过期则继续提货。 2.票池的票耗尽则提货，在设置的timeout时间内没有货，则抛出异常。
	 */
	public final TicketWrapper acquireTicket() throws NetworkErrorException {
		TicketWrapper ticketWrapper = takeTicket();
		// Expired entries are dropped by taking again, and each retry may start another clear and
		// refill.
		while (ticketWrapper != null && ticketWrapper.isExpired()) {
			ticketWrapper = takeTicket();
		}
		return ticketWrapper;
	}

	/**
	 * 重置票池
	 */
	public final void reset() {
		// The generation bump and the clear happen under one lock, so a running task either adds
		// its tickets before the clear or sees the new generation and discards them.
		synchronized (this) {
			generation++;
			clear();
		}
		refillAsync();
	}

}
