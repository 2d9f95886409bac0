package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

/**
 * The cities dialog's confirm button closes the dialog.
 */
final class ConfirmClickListener implements View.OnClickListener {
    final ChooseCitiesDialog dialog;

    ConfirmClickListener(ChooseCitiesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
