package com.yy.ent.whistle.mobile.ui.profile.takephoto;

import android.view.ViewTreeObserver;

/**
 * Once the edit screen is laid out, sets the square crop frame on the size the picture got; runs
 * once.
 */
final class CropLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PhotoEditController editController;

    CropLayoutListener(PhotoEditController controller) {
        editController = controller;
    }

    @Override
    public final void onGlobalLayout() {
        editController.cropView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        editController.cropView.setFixedAspectRatio(true);
    }
}
