package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

/**
 * The cities dialog's cancel button closes the dialog.
 */
final class CancelClickListener implements View.OnClickListener {
    final ChooseCitiesDialog dialog;

    CancelClickListener(ChooseCitiesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
