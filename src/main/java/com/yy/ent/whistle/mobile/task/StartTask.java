/*
 * Runnable that init posts once, after the first delay, to begin the polling cycle.
 */
package com.yy.ent.whistle.mobile.task;

final class StartTask implements Runnable {
    final KeepAliveManager manager;

    StartTask(final KeepAliveManager mnager) {
        this.manager = mnager;
    }

    @Override
    public final void run() {
        this.manager.start();
    }
}
