/*
 * Click listener that dismisses the ReadyToAddSongDialog given to its constructor each time its
 * view is clicked.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

final class ReadyToAddSongDismissListener implements View.OnClickListener {
    final ReadyToAddSongDialog dialog;

    ReadyToAddSongDismissListener(ReadyToAddSongDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
