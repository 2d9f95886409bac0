/*
 * Counts down the sleep timer in one-second ticks and publishes the remaining milliseconds on the
 * service. When it finishes, it pauses playback, clears the remaining time and resets the stored
 * stop-time setting to 0.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.os.CountDownTimer;

import com.yy.android.yymusic.core.settings.SettingsConfig;

final class SleepTimer extends CountDownTimer {

	final PlayService mService;

	SleepTimer(PlayService playService, long l) {
		super(l, 1000L);
		mService = playService;
	}

	@Override
	public final void onFinish() {
		mService.pause();
		mService.remainMilliSeconds = 0L;
		SettingsConfig.putTimeStop(0);
	}

	@Override
	public final void onTick(long l) {
		mService.remainMilliSeconds = l;
	}
}
