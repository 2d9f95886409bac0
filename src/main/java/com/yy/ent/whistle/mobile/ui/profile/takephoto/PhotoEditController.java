/*
 * Runs the edit style of the picture screen. The incoming image is copied into temp storage and
 * decoded into a crop view. Save, rotate and cancel buttons act on this controller through
 * listener objects that share its fields. The crop view exists only after createView, which the
 * activity calls before any result arrives, so onPhotoResult can assume it. The crop-enabled flag
 * is kept in a field, so enableCrop works whether it is called before or after the view is built.
 * The private copy is tracked in tempPath and is deleted on cancel, or by the save listener after
 * a successful crop.
 */
package com.yy.ent.whistle.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.widget.cropper.CropImageView;
import com.yy.android.yymusic.framework.image.BitmapDecoder;
import com.yy.android.yymusic.framework.image.ImageConfig;
import com.yy.ent.whistle.mobile.R;

public final class PhotoEditController implements TakePhotoController {
    CropImageView cropView;
    PictureTakerActivity activity;
    /**
     * Path of the private copy made in onPhotoResult. It is null when there is no copy or after
     * deleteTempImage.
     */
    private String tempPath;
    /**
     * Kept so that enableCrop called before createView still takes effect when the crop view is
     * built.
     */
    private boolean ready;

    /**
     * Each listener is built once with this controller and reads its package-visible fields
     * (cropView, activity) when clicked.
     */
    private View.OnClickListener rotateClickListener = new RotateClickListener(this);
    private View.OnClickListener saveClickListener = new SaveCropClickListener(this);
    private View.OnClickListener cancelClickListener = new CancelEditClickListener(this);

    private void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    public PhotoEditController(PictureTakerActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity calls this right after construction, before createView. At that point cropView
     * is still null, so only the flag is set.
     */
    public final void enableCrop() {
        ready = true;
        if (cropView != null) {
            cropView.setEnabled(true);
        }
    }

    @Override
    public final void onPhotoResult(String bmpPath, int type) {
        Logger2.debug(this, "jdoe : PhotoEditCtrl onresult, bmpPath = " + bmpPath);
        if (StringUtils2.isBlank(bmpPath)) {
            Logger2.warn(this, "onResult bmtppath is NULL");
            finishActivity();
        } else {
            // 重新生成一份bitmap于私有存储器上
            // The file name may lack a dot. The suffix from its last dot, if any, becomes the extension, so
            // "/a/b.png" gives "bmp_temp_name" + seconds + ".png".
            String name = bmpPath.substring(bmpPath.lastIndexOf('/') + 1);
            String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
            String temp = FileUtils.getTempFile("bmp_temp_name"
                    + DateUtils.currentTimeSeconds() + ext)
                    .getAbsolutePath();
            // If the copy or the decode fails, the activity finishes without a result being set,
            // which Android reports to the caller as RESULT_CANCELED.
            boolean succ = FileUtils.copyFile(bmpPath, temp);
            if (succ) {
                tempPath = temp;
                Bitmap bitmap = BitmapDecoder.decodeFile(tempPath, ImageConfig.getDefault());
                if (bitmap != null) {
                    // cropView is dereferenced without a check, so createView must have run first.
                    cropView.setImageBitmap(bitmap);
                } else {
                    Logger2.warn(this, "decodeSampledBitmapFile not successful, onResult bmpPath = " + bmpPath);
                    finishActivity();
                }
            } else {
                Logger2.warn(this, "copy file not successful, onResult bmpPath = " + bmpPath);
                finishActivity();
            }
        }
    }

    @Override
    public final View createView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_picture_taker_edit, null);

        cropView = (CropImageView) view.findViewById(R.id.picture_taker_cropimageview);
        // Applies the flag stored by enableCrop. It stays false for edit styles other than
        // ACT_STYLE_EDIT_CLIP.
        cropView.setEnabled(ready);
        cropView.setFixedAspectRatio(true);

        view.findViewById(R.id.picture_taker_ok).setOnClickListener(saveClickListener);
        view.findViewById(R.id.picture_taker_rotate).setOnClickListener(rotateClickListener);
        ImageView cancelView = (ImageView) view.findViewById(R.id.picture_taker_cancel);
        cancelView.setOnClickListener(cancelClickListener);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new CropLayoutListener(this));
        return view;
    }

    @Override
    public final void cancel() {
        // This does not finish the activity. The back-press path finishes through the default
        // behaviour after calling this.
        deleteTempImage();
        activity.setResult(Activity.RESULT_CANCELED);
    }

    /**
     * Safe to call twice, because tempPath is cleared after the delete.
     */
    public final void deleteTempImage() {
        if (tempPath != null) {
            Logger2.info(this, "deleteTempImage path=" + tempPath);
            FileUtils.delete(tempPath);
            tempPath = null;
        }
    }
}
