/*
 * Runs on the pool's executor. It requests a batch of tickets from TokenManager, then, under the
 * pool's lock, appends them as wrappers and saves after each one, unless the pool's generation has
 * changed since the task was created. On any exception it clears the pool and queues one error
 * wrapper, so waiting callers receive the failure instead of timing out.
 */
package com.yy.android.bass.loginsdk.entity;

import com.yy.android.bass.loginsdk.result.TicketResultItem;
import com.yy.android.bass.loginsdk.result.TicketsResult;
import com.yy.android.bass.util.log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 此类不对外，只供该包中的其他类使用
 * 
 */
final class TicketPoolTask implements Callable<Object> {

	final TicketPool pool;

	final int generation;

	TicketPoolTask(TicketPool pool) {
		this.pool = pool;
		// Captured at construction, so a reset between submit and completion marks this task's
		// results as stale.
		this.generation = pool.generation;
	}

	@Override
	public final Object call() {
		try {
			List<Ticket> ticketList = new ArrayList<Ticket>();
			TicketsResult result = pool.manager.requestTickets();
			if (result.isSuccess()) {
				List<TicketResultItem> temp = result.getData().getTickets();
				for (TicketResultItem item : temp) {
					ticketList.add(new Ticket(item));
				}
			} else {
				// An unsuccessful result adds nothing, so callers waiting on the pool hit the
				// 15-second timeout.
				Logger2.i("TicketPool", "无法获取到tickets！！！！");
			}

			synchronized (pool) {
				if (pool.generation != generation) {
					return null;
				}
				int ticketsize = ticketList.size();
				for (int i = 0; i < ticketsize; i++) {
					TicketWrapper tw = new TicketWrapper(ticketList.get(i));
					pool.tickets.add(tw);
					pool.manager.saveTickets(pool.tickets);
				}
			}
		} catch (Exception e) {
			synchronized (pool) {
				if (pool.generation == generation) {
					pool.clear();
					pool.tickets.add(new TicketWrapper(e));
				}
			}
		}
		return null;
	}
}
