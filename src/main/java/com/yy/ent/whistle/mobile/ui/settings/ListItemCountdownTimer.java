/*
 * Counts down in one-second ticks and passes the remaining milliseconds for list item 6 to the
 * fragment on each tick; onFinish sends 0 explicitly, so the display ends at zero even when the
 * last tick leaves some time.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import android.os.CountDownTimer;

final class ListItemCountdownTimer extends CountDownTimer {
    final SettingFragment fragment;

    ListItemCountdownTimer(SettingFragment fragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        this.fragment.updateListItemPartly(6, 0L);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.fragment.updateListItemPartly(6, millisUntilFinished);
    }
}
