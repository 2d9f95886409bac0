/*
 * Click listener bound to a ReadyToAddSongDialog; on click it reads the dialog's listener field
 * when that field is non-null, and it does not dismiss the dialog.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

final class ReadyToAddSongConfirmListener implements View.OnClickListener {
    final ReadyToAddSongDialog dialog;

    ReadyToAddSongConfirmListener(ReadyToAddSongDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            ReadyToAddSongListener listener = dialog.listener;
        }
    }
}
