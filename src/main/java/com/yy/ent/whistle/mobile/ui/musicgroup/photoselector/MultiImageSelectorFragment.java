/*
 * Shows device images in a grid for picking one or several, with a camera tile, a folder popup and
 * preview and complete buttons. onViewCreated reads count, mode, camera flag and preselected paths
 * from the arguments, and onActivityCreated then starts the image cursor loader through
 * ImageLoaderCallbacks. Grid taps go to selectImageFromGrid, which keeps resultList, the button
 * states and the count label in step and reports each change to the PhotoSelectCallback. Camera
 * and preview results come back in onActivityResult and are passed to that callback. Every report
 * checks mCallback for null, so setCallback must be called before events can reach the host.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.image.ImageUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.nereo.multi_image_selector.adapter.FolderAdapter;
import me.nereo.multi_image_selector.adapter.ImageGridAdapter;
import me.nereo.multi_image_selector.adapter.ViewHolder;
import me.nereo.multi_image_selector.model.Folder;
import me.nereo.multi_image_selector.model.ImageItem;

/**
 * 多图选择
 */
public class MultiImageSelectorFragment extends BaseFragment {

    private static final String TAG = "MultiImageSelector";

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int LOADER_ALL = 0;
    private static final int LOADER_CATEGORY = 1;
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PREVIEW = 150;
    /**
     * Selected image paths in pick order; replaced by the preselected list from the arguments when
     * that list is non-empty in multi mode.
     */
    ArrayList<String> resultList = new ArrayList<>();
    ArrayList<Folder> mResultFolder = new ArrayList<Folder>();

    TextView mTimeLineText;
    //类别
    TextView mCategoryText;
    private TextView mPreviewBtn;


    private Button mComplete;
    private TextView mPhotoMumber;

    /**
     * Maximum selections from EXTRA_SELECT_COUNT; getInt returns 0 when the key is absent, and
     * then the equality check in selectImageFromGrid refuses every pick.
     */
    private int mDesireImageCount;

    /**
     * Target file for the camera app's output, named from the time onViewCreated ran; after a shot
     * it is replaced by the resized file when one was made.
     */
    private File mTmpFile;

    GridView mGridView;

    ImageGridAdapter mImageAdapter;
    FolderAdapter mFolderAdapter;

    ListPopupWindow mFolderPopupWindow;
    private View mPopupAnchorView;


    PhotoSelectCallback mCallback;


    boolean hasFolderGened = false;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getSupportLoaderManager().initLoader(LOADER_ALL, null, mLoaderCallback);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The popup's size was worked out for the old orientation, so it is closed and the grid is
        // laid out again.
        //如果横竖向发生变化
        if (mFolderPopupWindow != null && mFolderPopupWindow.isShowing()) {
            mFolderPopupWindow.dismiss();
        }
        //旋转屏幕后重新摆放位置
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ConfigLayoutListener(this));
        super.onConfigurationChanged(newConfig);
    }

    /**
     * create the popup folder list view
     */
    final void createPopupFolderList(int width, int height) {
        // Sized from the width and height passed in: content as wide as given and five eighths as
        // tall, e.g. a height of 1600 gives a 1000-pixel list, anchored to the footer view.
        mFolderPopupWindow = new ListPopupWindow(getActivity());
        mFolderPopupWindow.setAdapter(mFolderAdapter);
        mFolderPopupWindow.setContentWidth(width);
        mFolderPopupWindow.setHeight(height * 5 / 8);
        mFolderPopupWindow.setAnchorView(mPopupAnchorView);
        mFolderPopupWindow.setModal(true);
        mFolderPopupWindow.setOnItemClickListener(new FolderItemClickListener(this));
    }

    // Rotates and shrinks images larger than 800px into a new file
    private String createNewBitmapFile(final File file) {
        String path = file.getAbsolutePath();
        int kDepressing = readPictureDegree(path);
        Rect rect = ImageUtils.getImageBounds(path);
        // Only images wider or taller than 800 pixels are rewritten, into a cache file named from
        // the source path; smaller images or a failed resize return the original path, and EXIF
        // rotation is applied only in the rewrite.
        if (rect.width() > 800 || rect.height() > 800) {
            String parentPath = FileUtils.toFileName(path);
            getActivity();
            File targetFile = FileUtils.getCacheFile(
                    parentPath);
            // Any earlier copy in the cache is deleted first, so the resize writes a fresh file.
            targetFile.delete();
            Matrix matrix = null;
            if (kDepressing > 0) {
                matrix = new Matrix();
                matrix.postRotate(kDepressing);
            }


            boolean configPath = ImageUtils.resizeImage(path, targetFile.getPath(), matrix);
            if (configPath) {
                path = targetFile.getPath();
            }
        }
        return path;
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees; any other value, a missing tag or a
     * read failure gives 0, so no rotation is applied.
     */
    private int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface kExifInterface = new ExifInterface(path);
            int kOrientation = kExifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (kOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            Logger2.error(this, e);
        }
        return degree;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDesireImageCount = getArguments().getInt(EXTRA_SELECT_COUNT);
        //1多选 0单选
        int mode = getArguments().getInt(EXTRA_SELECT_MODE);
        // Preselected paths are taken only in multi mode and only when non-empty; otherwise
        // resultList stays the empty list.
        if (mode == MODE_MULTI) {
            ArrayList<String> tmp = getArguments().getStringArrayList(EXTRA_DEFAULT_SELECTED_LIST);
            if (tmp != null && tmp.size() > 0) {
                resultList = tmp;
            }
        }
        boolean showCamera = getArguments().getBoolean(EXTRA_SHOW_CAMERA, true);
        mImageAdapter = new ImageGridAdapter(getActivity(), showCamera);
        //是否显示选择指示器
        mImageAdapter.setShowSelect(mode == MODE_MULTI);
        if (showCamera) {
            Context context = getActivity();
            File file;
            // The photo goes to the public Pictures folder when external storage is mounted, else
            // to the app cache; the name is multi_image_ plus a yyyyMMdd_HHmmss timestamp and
            // .jpg.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                String fileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
                file = new File(picturesDir, fileName + ".jpg");
            } else {
                File cacheDir = context.getCacheDir();
                String fileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
                file = new File(cacheDir, fileName + ".jpg");
            }
            mTmpFile = file;
        }

        //popupwindow锚框
        mPopupAnchorView = view.findViewById(R.id.footer);

        mTimeLineText = (TextView)view.findViewById(R.id.timeline_area);
        mTimeLineText.setVisibility(View.GONE);

        /**
         最初左下角的文本设置
         */
        mCategoryText = (TextView)view.findViewById(R.id.category_btn);
        mCategoryText.setText(R.string.folder_all);
        mCategoryText.setOnClickListener(new CategoryClickListener(this));

        mPreviewBtn = (TextView)view.findViewById(R.id.preview);
        // With no preselected paths the preview button is disabled; with some, complete is enabled
        // and the count label shows how many.
        if (resultList == null || resultList.size() <= 0) {
            //预览
            mPreviewBtn.setText(R.string.preview);
            mPreviewBtn.setEnabled(false);
        }
        mPreviewBtn.setOnClickListener(new PreviewClickListener(this));

        mComplete = (Button)view.findViewById(R.id.complete_button);
        mPhotoMumber = (TextView) view.findViewById(R.id.photo_nb);
        if (resultList != null && resultList.size() > 0) {
            mComplete.setEnabled(true);
            mPhotoMumber.setVisibility(View.VISIBLE);
            mPhotoMumber.setText("" + resultList.size());
        } else {
            mComplete.setEnabled(false);
            mPhotoMumber.setVisibility(View.GONE);
        }

        mComplete.setOnClickListener(new CompleteClickListener(this));

        mGridView = (GridView)view.findViewById(R.id.grid);
        mGridView.setOnScrollListener(new GridScrollListener(this));
        mGridView.setAdapter(mImageAdapter);
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this));

        mGridView.setOnItemClickListener(new GridItemClickListener(this, mode));
        mFolderAdapter = new FolderAdapter(getActivity());

    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_multi_image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A camera result is resized and rotated through createNewBitmapFile before the
            // callback gets it; nothing is reported when the temp file or callback is missing.
            if (requestCode == REQUEST_CAMERA) {
                if (mTmpFile != null && mCallback != null) {
                    String path = createNewBitmapFile(mTmpFile);
                    mTmpFile = new File(path);
                    mCallback.onCameraShot(mTmpFile);
                }
            } else if (requestCode == REQUEST_PREVIEW) {
                // A preview result forwards its paths extra as the completed selection, but only
                // when that list is non-empty.
                if (data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra("paths");
                    if (paths != null && paths.size() > 0 && mCallback != null) {
                        mCallback.onComplete(paths);
                    }
                }
            }
        }
    }

    /**
     * 打开相机拍照
     */
    final void showCameraAction() {
        // resolveActivity checks that some app can take the picture; the output goes to mTmpFile,
        // which onViewCreated sets only when the camera tile is shown.
        Intent kTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (kTakePhoto.resolveActivity(getActivity().getPackageManager()) != null) {
            kTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(mTmpFile));
            startActivityForResult(kTakePhoto, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), R.string.no_camera, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 选择图片
     */
    final void selectImageFromGrid(ImageItem image, int mode) {
        if (image != null) {
            // 多选模式
            if (mode == MODE_MULTI) {
                // Tapping a selected image removes it and sets preview, complete and the count
                // from the new size; tapping an unselected one adds it unless the limit is
                // reached, e.g. with a limit of 9 and 9 chosen, a tenth tap shows the
                // image_num_desire toast and returns early.
                if (resultList.contains(image.path)) {
                    // 删除选择图片
                    resultList.remove(image.path);
                    if (resultList.size() != 0) {
                        mPreviewBtn.setEnabled(true);
                        mPreviewBtn.setText(getResources().getString(R.string.preview));
                        //設置完成按鈕可用
                        mComplete.setEnabled(true);
                        //更新已選圖片數字
                        mPhotoMumber.setVisibility(View.VISIBLE);
                        mPhotoMumber.setText("" + resultList.size());
                    } else {
                        //預覽按鈕
                        mPreviewBtn.setEnabled(false);
                        mPreviewBtn.setText(R.string.preview);
                        //완료
                        mComplete.setEnabled(false);
                        ///更新已選圖片數字
                        mPhotoMumber.setVisibility(View.GONE);
                    }
                    if (mCallback != null) {
                        mCallback.onImageUnselected(image.path);
                    }
                } else {
                    //已选美照达到了最大值
                    if (mDesireImageCount == resultList.size()) {
                        Toast.makeText(getActivity(), R.string.image_num_desire, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    resultList.add(image.path);

                    mPreviewBtn.setEnabled(true);
                    mPreviewBtn.setText(getResources().getString(R.string.preview));
                    //更新已选图片数字
                    mPhotoMumber.setVisibility(View.VISIBLE);
                    mPhotoMumber.setText("" + resultList.size());

                    if (mCallback != null) {
                        // Complete is switched on at the first addition while a callback is set;
                        // later additions find it already enabled.
                        if (resultList.size() > 0 && !mComplete.isEnabled()) {
                            mComplete.setEnabled(true);
                            mPhotoMumber.setVisibility(View.VISIBLE);
                            mPhotoMumber.setText(resultList.size() + "");
                        }
                        mCallback.onImageSelected(image.path);
                    }
                }
                // The adapter's selection toggles only after resultList has changed, so both stay
                // in step; the early return at the limit skips both.
                mImageAdapter.toggleSelection(image);
            } else if (mode == MODE_SINGLE) {
                //单选模式
                if (mCallback != null) {
                    mCallback.onSingleImageSelected(image.path);
                }
            }
        }
    }

    /**
     * 更新某项图标显示
     */
    final void updateProgressPartly(ImageItem image, final int imagePos) {
        // Only a row now on screen is redrawn: the grid child index is the adapter position minus
        // the first visible position, e.g. position 25 with first visible 20 is child 5.
        int first = mGridView.getFirstVisiblePosition();
        int last = mGridView.getLastVisiblePosition();
        if (imagePos >= first && imagePos <= last) {
            View view = mGridView.getChildAt(imagePos - first);
            if (view.getTag() instanceof ViewHolder) {
                //UI的ViewHolder,
                // 当前视图显示界面与点击结果匹配
                ViewHolder viewHolder = (ViewHolder)view.getTag();
                // The indicator follows the adapter's selected set, not resultList.
                if (mImageAdapter.getSelectedImages().contains(image)) {
                    //被选定
                    viewHolder.indicator.setImageResource(R.drawable.selected_icon_blue);
                } else {
                    //没有被选定
                    viewHolder.indicator.setImageResource(R.drawable.selected_icon_unselect);
                }
            }
        }
    }

    /**
     * Creates a filtered bitmap of the input rotated by angle degrees; the input bitmap is not
     * recycled here.
     */
    public Bitmap rotaingImageView(int angle, Bitmap bitmap) {

        // 旋转图片 动作
        Matrix matrix = new Matrix();;
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }


    /******************************************** 数据加载方法,ContentProvider类似于数据库 ****************************************************/
    LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new ImageLoaderCallbacks(this);

    /****************************************************************************************************/

    public void setCallback(PhotoSelectCallback callback) {
        // With no callback set, taps still change the grid and buttons, but nothing is reported to
        // the host.
        this.mCallback = callback;
    }
}
