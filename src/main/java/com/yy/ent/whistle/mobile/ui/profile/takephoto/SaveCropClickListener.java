/*
 * Handles the edit screen's save button. It crops the image and writes the crop as a JPEG temp
 * file named with the current seconds. It then deletes the controller's private copy and returns
 * the crop's path with RESULT_OK. A null crop or any exception gives result code 2 with no data.
 * The activity finishes in every case.
 */
package com.yy.ent.whistle.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.image.ImageUtils;

import java.io.File;

final class SaveCropClickListener implements View.OnClickListener {
    final PhotoEditController editController;

    SaveCropClickListener(PhotoEditController controller) {
        editController = controller;
    }

    @Override
    public final void onClick(View v) {
        try {
            Bitmap cropped = editController.cropView.getCroppedImage();
            if (cropped != null) {
                File target = FileUtils.getTempFile("photo_clip_temp"
                        + DateUtils.currentTimeSeconds() + ".jpg");
                ImageUtils.saveBitmap(cropped, target.getPath());
                // The private copy is deleted only once the crop has been saved. On failure it is
                // left in place.
                editController.deleteTempImage();
                Intent result = new Intent();
                result.putExtra("portrait_clip_key", target.getPath());
                editController.activity.setResult(Activity.RESULT_OK, result);
            } else {
                // A null crop and a thrown exception both report result code 2.
                editController.activity.setResult(2);
            }
        } catch (Exception e) {
            Logger2.error(this, e);
            editController.activity.setResult(2);
        }
        editController.activity.finish();
    }

}
