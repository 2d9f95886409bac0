/*
 * Saves the timed-stop option picked in the dialog, starts the play service's countdown and
 * dismisses the dialog.
 */
package com.yy.ent.whistle.mobile.ui;

import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.widget.dialog.OnRowCheckedListener;
import com.yy.ent.whistle.mobile.widget.dialog.SingleCheckedListDialog;

/**
 * <h1>Timer Stop settings handle</h1>
 */
final class TimeStopCallback implements OnRowCheckedListener {

    /**
     * Kept but never read by onRowChecked.
     */
    final OptionsItemListener listener;
    final SingleCheckedListDialog dialog;

    TimeStopCallback(OptionsItemListener listener, SingleCheckedListDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onRowChecked(int position) {
        // The chosen row position is stored as the timed-stop index that the dialog opens with
        // next time.
        SettingsConfig.putTimeStop(position);
        PlayerController.playService.startCountDownStop();
        dialog.dismiss();
    }
}
