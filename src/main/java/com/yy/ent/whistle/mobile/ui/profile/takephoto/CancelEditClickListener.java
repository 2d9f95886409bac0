/*
 * Handles the cancel button of the photo edit screen: the edit controller drops its work and sets
 * a cancelled result, then the activity closes.
 */
package com.yy.ent.whistle.mobile.ui.profile.takephoto;

import android.view.View;

final class CancelEditClickListener implements View.OnClickListener {

    final PhotoEditController editController;

    CancelEditClickListener(PhotoEditController controller) {
        editController = controller;
    }

    @Override
    public final void onClick(View v) {
        // cancel() only sets the result, so finishing happens here.
        editController.cancel();
        editController.activity.finish();
    }
}
