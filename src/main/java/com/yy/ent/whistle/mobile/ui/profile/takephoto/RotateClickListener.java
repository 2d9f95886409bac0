/*
 * Each tap replaces the crop view's image with a new bitmap rotated 90 degrees from the one shown,
 * so turns add up and four taps return to the start.
 */
package com.yy.ent.whistle.mobile.ui.profile.takephoto;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Turns the picture being cropped a quarter turn clockwise; the crop frame starts again on it.
 */
final class RotateClickListener implements View.OnClickListener {

    final PhotoEditController editController;

    RotateClickListener(PhotoEditController controller) {
        editController = controller;
    }

    @Override
    public final void onClick(View v) {
        Drawable drawable = editController.cropView.getDrawable();
        // Any other drawable, or none at all, makes the tap do nothing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // The matrix swaps the sides, so a 400×300 bitmap becomes 300×400; true filters the
            // copy.
            editController.cropView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }
}
