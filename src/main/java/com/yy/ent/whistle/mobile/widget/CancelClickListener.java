/*
 * Closes the song menu sheet it was made for when the cancel row is tapped; it holds only that
 * sheet.
 */
package com.yy.ent.whistle.mobile.widget;

import android.view.View;

/**
 * The sheet's cancel row closes it.
 */
final class CancelClickListener implements View.OnClickListener {
    final SongMenuActionSheet sheet;

    CancelClickListener(SongMenuActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismissAllowingStateLoss();
    }
}
