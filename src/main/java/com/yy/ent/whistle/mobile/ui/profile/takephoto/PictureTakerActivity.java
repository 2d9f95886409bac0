/*
 * Hosts the photo flow. It reads the screen style and the photo source from the launch extras, or
 * from saved state after recreation. It then picks a result or edit controller and installs that
 * controller's view. After that it either restores a saved result, forwards a supplied edit path
 * directly, or launches the camera or gallery. onActivityResult checks what comes back and hands a
 * valid path to the controller through forwardResult, which also records it. onSaveInstanceState
 * stores that path for recreation.
 */
package com.yy.ent.whistle.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.image.ImageUtils;
import com.yy.ent.whistle.mobile.WhistleApp;

import java.io.File;

public class PictureTakerActivity extends Activity {
    /**
     * 表示此界面只是结果界面， 拍照/相册本地文件的结果显示页等等
     */
    public static final int ACT_STYLE_RESULT = 1;
    /**
     * 表示此界面只是后期编辑界面，即已经出现大小不可变的编辑框了，而且可以创建剪切动作
     */
    public static final int ACT_STYLE_EDIT_CLIP = 3;

    /**
     * These values are also used as request codes, and onActivityResult passes the request code on
     * as the controller's type. PhotoResultController's capture check depends on this match.
     */
    public static final int TAKE_PHOTO_CAPTURE = 1;
    public static final int TAKE_PHOTO_SELECT = 2;

    private static final String EDIT_PHOTO_PATH_KEY = "edit_photo_path_key";
    private static final String ACT_STYLE_KEY = "act_style_key";
    private static final String RESULT_PATH_KEY = "result_path_key";


    private String editPhotoPath;
    private int actStyle;

    private String resultPath;
    /**
     * 0 means a path was supplied in the extras, so no picker is launched.
     */
    int takeMethod;
    private TakePhotoController controller;

    /**
     * Records the path before forwarding, so onSaveInstanceState can persist it.
     */
    final void forwardResult(String path, int type) {
        resultPath = path;
        controller.onPhotoResult(path, type);
    }

    public final void startPhotoIntent() {
        // A takeMethod of 0 is treated like a capture here.
        if (takeMethod == TAKE_PHOTO_CAPTURE || takeMethod == 0) {
            Intent intent = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes to this fixed file. Deleting it first means a valid file in
            // onActivityResult can only be a new capture.
            File tempFile = FileUtils.getTempFile("picture_taker_temp.jpg");
            tempFile.delete();
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            try {
                // Request code 1 equals TAKE_PHOTO_CAPTURE, which onActivityResult tests.
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                Logger2.error(this, "takePotoFromCamera fail, %s", e);
                finish();
            }
        } else if (takeMethod == TAKE_PHOTO_SELECT) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            try {
                startActivityForResult(intent, TAKE_PHOTO_SELECT);
            } catch (Exception e) {
                Logger2.error(this, "selectPhoto fail, %s", e);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean noResult = true;
        String path = null;
        if (resultCode == Activity.RESULT_OK) {
            // For captures the fixed temp file is preferred. If it is not a valid image, the data
            // URI is tried below.
            if (requestCode == TAKE_PHOTO_CAPTURE) {
                File file = FileUtils.getTempFile("picture_taker_temp.jpg");
                Logger2.info(this, "PictureTaskerAct.onActivityResult, file = " + file);
                if (ImageUtils.isValidImage(file.getPath())) {// 拍照成功后，需确认生成的文件是可用的
                    path = file.getPath();
                    Logger2.info(this, "PictureTaskerAct.onActivityResult, file is image");
                    noResult = false;
                }
            }
            // Gallery picks, or a capture with no usable file, take the path from the returned
            // URI. That path may be null, which the check below rejects.
            if (noResult && data != null) {
                Uri photoUri = data.getData();
                Logger2.info("asmith", "PictureTaskerAct.onActivityResult, uri = " + photoUri);
                path = FileUtils.getPathFromUri(this, photoUri);
                noResult = false;
            }
        }
        // Any failure finishes without setting a result, so the caller sees RESULT_CANCELED.
        if (!noResult && path != null && ImageUtils.isValidImage(path)) {
            forwardResult(path, requestCode);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The controller sets a canceled result and deletes its temp files before the default back
        // handling finishes the activity.
        controller.cancel();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state holds only the style and the result path. After recreation, editPhotoPath is
        // therefore null and takeMethod falls back to TAKE_PHOTO_SELECT. On a fresh start the
        // launch intent must carry extras.
        Bundle intent = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        editPhotoPath = intent.getString(EDIT_PHOTO_PATH_KEY);
        actStyle = intent.getInt(ACT_STYLE_KEY, ACT_STYLE_RESULT);
        Logger2.debug(this, "jdoe : onCreate, savedInstanceState = " + savedInstanceState
                + ", mPath = " + editPhotoPath + ", mStyle = " + actStyle);

        if (!StringUtils2.isEmpty(editPhotoPath)) {
            takeMethod = 0;
        } else {
            takeMethod = intent.getInt("take_photo_method_key", TAKE_PHOTO_SELECT);
        }
        // Any style other than ACT_STYLE_RESULT gets the edit controller, and only
        // ACT_STYLE_EDIT_CLIP turns cropping on. For example, style 2 gives an editor with
        // cropping off.
        if (actStyle == ACT_STYLE_RESULT) {
            controller = new PhotoResultController(this);
        } else {
            PhotoEditController editor = new PhotoEditController(this);
            if (actStyle == ACT_STYLE_EDIT_CLIP) {
                editor.enableCrop();
            }
            controller = editor;
        }

        // The view must exist before any result is forwarded, because both controllers use their
        // views in onPhotoResult.
        setContentView(controller.createView());

        if (savedInstanceState != null) {// 重创建界面了..
            String path = savedInstanceState.getString(RESULT_PATH_KEY);
            if (ImageUtils.isValidImage(path)) {
                // Posted rather than run inline, so it runs on the main thread after onCreate has
                // returned.
                WhistleApp.mainHandler.post(new RestoreResultRunnable(this, path));
            }
        } else if (takeMethod == 0) {
            // Type 0 is not TAKE_PHOTO_CAPTURE, so the result controller shows a preview instead
            // of finishing.
            forwardResult(editPhotoPath, takeMethod);
        } else {
            startPhotoIntent();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ACT_STYLE_KEY, actStyle);
        outState.putString(RESULT_PATH_KEY, resultPath);
    }
}
