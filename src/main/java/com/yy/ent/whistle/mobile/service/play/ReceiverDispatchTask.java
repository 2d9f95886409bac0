/*
 * Carries a play-service broadcast so it can be handled later on whichever thread runs this task;
 * running it passes the stored context and intent to PlayServiceBroadcastReceiver's static
 * handler.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.content.Context;
import android.content.Intent;

/**
 * 接收者分发任务
 */
final class ReceiverDispatchTask implements Runnable {

    final PlayServiceBroadcastReceiver receiver;
    final Context context;
    final Intent intent;

    ReceiverDispatchTask(
            final PlayServiceBroadcastReceiver receiver,
            final Context context,
            final Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        PlayServiceBroadcastReceiver.handlePlayServiceEvent(context, intent);
    }
}
