/*
 * Moves player broadcasts off the receiving thread. register creates a TaskExecutor and registers
 * the receiver with priority -100, and each received intent is handed to that worker.
 * handlePlayServiceEvent turns play events into error reports and play-duration timing. register
 * must run before any broadcast arrives and before unregister, because the worker is only created
 * there.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.task.TaskExecutor;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;

public class PlayServiceBroadcastReceiver extends BroadcastReceiver {
private TaskExecutor worker;

	// runs on the worker thread: reports errors and tracks play duration
	static void handlePlayServiceEvent(Context context, Intent intent) {
		if (intent.getAction().equals("playservice_action")) {
			String event = intent.getStringExtra("playservice_event");
			// Errors carry an AppException in the extras. Start and resume begin the
			// AudioPlayDuring timer, pause and stop end it for the current user, and other events
			// are ignored.
			if ("event_error".equals(event)) {
				ExceptionDispatcher.dispatch(context,
						(AppException) intent.getSerializableExtra("playservice_event_extras"));
			} else if ("event_play_pause_resume".equals(event) || "event_play_start".equals(event)) {
				CoreManager.getCore(StatisticsApi.class).startTimer("AudioPlayDuring");
			} else if ("event_play_pause".equals(event) || "event_play_stop".equals(event)) {
				CoreManager.getCore(StatisticsApi.class)
						.endTimer(UserManager.getInstance().getUid(), "AudioPlayDuring");
			}
		}
	}

	public final void register(Context ctx) {
		
		worker = new TaskExecutor("PlayServiceBroadcastReceiver");
		PlayerController.registerReceiverWithPriority(ctx, this, -100);
	}

	public final void unregister(Context ctx) {
		// Stops the worker first, then unregisters through LocalBroadcastManager.
		worker.stop();
		LocalBroadcastManager.getInstance(ctx).unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		worker.execute(new ReceiverDispatchTask(this, context, intent));

	}
	
}
