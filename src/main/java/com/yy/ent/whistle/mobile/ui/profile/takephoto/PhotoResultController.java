/*
 * Runs the result style of the picture screen. onPhotoResult checks the image and shrinks it so
 * its longest side is at most 800px, applying the EXIF rotation while resizing. It then copies the
 * image to a target path and renames the copy to an md5-based name. Any temp sources it passes
 * through are queued in tempFiles. For camera captures the activity finishes at once with the
 * path. Otherwise the image is shown in the preview, and the confirm and cancel listeners read
 * resultPath and call deleteTempFiles or cancel. createView must run before a non-capture result,
 * since that path uses previewView.
 */
package com.yy.ent.whistle.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.file.StorageUtils;
import com.yy.android.bass.util.image.ImageUtils;
import com.yy.android.yymusic.framework.image.BitmapDecoder;
import com.yy.android.yymusic.framework.image.ImageConfig;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.media.UrlGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PhotoResultController implements TakePhotoController {
    PictureTakerActivity activity;
    private View rootView;
    private ImageView previewView;
    /**
     * Files to delete when the flow ends. Entries are never removed, so a repeat call to
     * deleteTempFiles just retries deletes of files that are already gone.
     */
    private List<File> tempFiles = new ArrayList<File>();
    /**
     * The final image path. ConfirmClickListener reads it, and it is null until a valid image has
     * been processed.
     */
    String resultPath;

    public PhotoResultController(PictureTakerActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取图片exif里面的旋转角度
     */
    private static int readRotation(String path) {
        int rotate = 0;
        try {
            File imageFile = new File(path);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    final void deleteTempFiles() {
        for (File file : tempFiles) {
            file.delete();
        }
    }

    @Override
    public final void onPhotoResult(String path, int type) {
        boolean valid = ImageUtils.isValidImage(path);
        // An invalid image returns quietly. No result is set and the screen stays open.
        if (!valid) {
            return;
        }
        // 先读取exif信息，用于去壳文件处理后以减小图片文件
        int rotation = readRotation(path);
        Rect bounds = ImageUtils.getImageBounds(path);
        // 图片最大大小设置为最长边800px
        if (bounds.width() > 800 || bounds.height() > 800) {
            String name;
            // A temp source is queued for deletion and its output gets a "resize_" prefix, so the
            // output name differs from the source name.
            if (FileUtils.isTempFile(path)) {
                tempFiles.add(new File(path));
                name = "resize_" + FileUtils.getFileName(path);
            } else {
                name = FileUtils.getFileName(path);
            }

            File imageFile = FileUtils.getTempFile(name);
            // Clears any leftover file with that name before resizeImage writes there.
            imageFile.delete();
            Matrix matrix = null;
            // Rotation is applied only while resizing, so images within 800px keep their EXIF
            // orientation unapplied.
            if (rotation > 0) {
                matrix = new Matrix();
                matrix.postRotate(rotation);
            }
            // If the resize fails, path still points at the original image and processing
            // continues with it.
            if (ImageUtils.resizeImage(path, imageFile.getPath(), matrix)) {
                path = imageFile.getPath();
            }
        }

        String filepath = FileUtils.getTargetPath(path);
        // Copies whenever the target differs from the source. If the copy fails, the source file
        // is used in place and keeps its name.
        boolean copied = !StringUtils2.isEqual(path, filepath) && FileUtils.copyFile(path, filepath);
        if (!copied) {
            filepath = path;
        }

        File file = new File(filepath);
        // The md5 is built from the file length and the path.
        String md5 = UrlGenerator.generateMd5(file.length(), filepath);
        Logger2.info("bwong", "md5 = " + md5 + ";" + "destPath = " + filepath);

        // The extension comes from the source path, not from the copy's path.
        String name = FileUtils.getParentPath(filepath) + File.separator +
                md5 + FileUtils.getExtension(path);
        Logger2.info("bwong", "path = " + name);
        // The rename is tried only on a copy, so a file that was not copied keeps its name. A
        // failed rename also falls back to filepath.
        if (!copied || !file.renameTo(new File(name))) {
            name = filepath;
        }

        // After a successful copy, a temp source is no longer needed and is queued for deletion.
        if (copied && FileUtils.isTempFile(path)) {
            tempFiles.add(new File(path));
        }

        resultPath = name;
        // The type is the activity's request code, or 0 for a supplied edit path. Only a camera
        // capture skips the preview.
        if (type == PictureTakerActivity.TAKE_PHOTO_CAPTURE) {
            deleteTempFiles();
            if (!TextUtils.isEmpty(resultPath)) {
                Intent intent = new Intent();
                intent.putExtra("portrait_clip_key", resultPath);
                activity.setResult(Activity.RESULT_OK, intent);
            } else {
                activity.setResult(Activity.RESULT_CANCELED);
            }
            activity.finish();
        } else {
            // Non-capture results wait on the preview for the confirm or cancel listener to end
            // the flow.
            Bitmap bitmap = BitmapDecoder.decodeFile(resultPath, ImageConfig.getDefault());
            previewView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final View createView() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_picture_taker_result,
                null);
        previewView = (ImageView) rootView.findViewById(R.id.picture_taker_result_preview);
        rootView.findViewById(R.id.picture_taker_result_ok).setOnClickListener(
                new ConfirmClickListener(this));
        rootView.findViewById(R.id.picture_taker_result_cancel).setOnClickListener(
                new CancelClickListener(this));
        return rootView;
    }

    @Override
    public final void cancel() {
        // This does not finish. The cancel listener or the back press finishes afterwards.
        deleteTempFiles();
        activity.setResult(Activity.RESULT_CANCELED);
    }

}
