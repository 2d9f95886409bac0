/*
 * Handles the result screen's cancel button: the controller deletes its temp files and sets a
 * canceled result, then the activity finishes.
 */
package com.yy.ent.whistle.mobile.ui.profile.takephoto;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final PhotoResultController controller;

    CancelClickListener(PhotoResultController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // cancel() only sets the result, so the finish must follow it here.
        controller.cancel();
        controller.activity.finish();
    }
}
