/*
 * Runnable that restarts the manager's polling cycle once a booked delay runs out.
 */
package com.yy.ent.whistle.mobile.task;

final class DelayTask implements Runnable {
    final KeepAliveManager manager;

    DelayTask(KeepAliveManager mnager) {
        this.manager = mnager;
    }

    @Override
    public final void run() {
        this.manager.start();
    }

}
