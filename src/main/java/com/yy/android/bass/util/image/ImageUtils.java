/*
 * Reads image sizes from file headers, decodes images, saves them as JPEG and shrinks them.
 * resizeImage chains these steps: bounds from getImageBounds, a power-of-two sampled decode, one
 * matrix for scaling and transform, then saveBitmap and recycling.
 */
package com.yy.android.bass.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.yy.android.bass.util.log.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片文件工具类
 */
public final class ImageUtils {

    /** 缩小后图片最长边的像素数 */
    private static final int MAX_SIDE = 800;

    /**
     * 图片的宽高，读不出时为空的Rect。只读文件头，不解码像素。
     */
    public static Rect getImageBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (path != null) {
            BitmapFactory.decodeFile(path, options);
        }
        // A failed header read sets outWidth and outHeight to -1, and a null path leaves them 0;
        // both cases become a zero-size Rect.
        return new Rect(0, 0, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /**
     * 文件是否是能解码的图片。
     */
    public static boolean isValidImage(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        Rect bounds = getImageBounds(path);
        return bounds.width() > 0 && bounds.height() > 0;
    }

    /**
     * 解码整张图片，失败时为null。
     */
    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /**
     * 以JPEG格式（质量90）保存图片，需要时创建父目录。
     */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null) {
            throw new IOException("bitmap is null");
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The stream is closed in finally whether compress succeeds or fails.
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("compress failed: " + path);
            }
        } finally {
            out.close();
        }
    }

    /**
     * 把srcPath的图片缩小到最长边不超过800像素，再按matrix（可为null）变换（如旋转），保存到dstPath。
     * 成功时返回true。
     */
    public static boolean resizeImage(String srcPath, String dstPath, Matrix matrix) {
        Rect bounds = getImageBounds(srcPath);
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longest = Math.max(bounds.width(), bounds.height());
        int sample = 1;
        // The sample doubles while the decoded long side would stay at least 800. A 3200 px side
        // gives sample 4 and about 800 px; a 3000 px side gives sample 2 and 1500 px, which the
        // matrix then scales by 800/1500.
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return false;
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // The caller's matrix is copied so it stays unchanged; preScale makes the size change
        // happen before the caller's transform, so a rotation acts on the already scaled image.
        Matrix m = matrix != null ? new Matrix(matrix) : new Matrix();
        m.preScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        try {
            saveBitmap(result, dstPath);
            return true;
        } catch (IOException e) {
            Logger2.error(ImageUtils.class, e);
            return false;
        } finally {
            // createBitmap can return the source bitmap itself, so result is recycled separately
            // only when it is a different object.
            if (result != bitmap) {
                result.recycle();
            }
            bitmap.recycle();
        }
    }
}
