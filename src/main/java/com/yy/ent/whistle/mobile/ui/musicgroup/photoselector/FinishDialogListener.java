/*
 * Finishes the preview activity on any action bar button, ignoring the button id and setting no
 * result of its own.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class FinishDialogListener implements ActionBarListener {
    final PhotoPreviewActivity activity;
    
    FinishDialogListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionClick(int buttonId) {
        activity.finish();
    }
}
