/*
 * Handles the result screen's confirm button: it deletes the queued temp files and returns
 * resultPath under "portrait_clip_key" with RESULT_OK.
 */
package com.yy.ent.whistle.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener{

    final PhotoResultController controller;
    ConfirmClickListener(PhotoResultController controller){
        this.controller = controller;
    }
    @Override
    public final void onClick(View v) {
        controller.deleteTempFiles();
        // With an empty path no result is set and the activity stays open, though the temp files
        // are already gone.
        if (!TextUtils.isEmpty(controller.resultPath)) {
            Intent intent = new Intent();
            intent.putExtra("portrait_clip_key", controller.resultPath);
            controller.activity.setResult(Activity.RESULT_OK, intent);

            controller.activity.finish();
        }
    }
}
