package com.yy.ent.whistle.mobile.ui.profile.takephoto;

import android.view.View;

/**
 * The part of {@link PictureTakerActivity} that shows what was taken or picked and sets the
 * activity's result: a preview to confirm (PhotoResultController) or a crop (PhotoEditController).
 */
public interface TakePhotoController {

    /**
     * The view the activity shows; built before any result arrives.
     */
    View createView();

    /**
     * @param path the picture taken or picked
     * @param type TAKE_PHOTO_CAPTURE, TAKE_PHOTO_SELECT, or 0 for a path given up front
     */
    void onPhotoResult(String path, int type);

    /**
     * Drops what the controller made and sets a cancelled result; the caller finishes.
     */
    void cancel();
}
