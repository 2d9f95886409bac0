/*
 * Crops and rescales bitmaps; both methods may hand back src itself instead of a new bitmap, which
 * matters to a caller that recycles either one.
 */
package com.yy.android.bass.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Bitmap裁剪和缩放
 */
public final class BitmapUtils {

    /**
     * 截取rect范围内的部分（超出图片的部分截掉）。
     */
    public static Bitmap crop(Bitmap src, Rect rect) {
        // Copied because intersect modifies its receiver, which leaves the caller's rect
        // unchanged.
        Rect r = new Rect(rect);
        if (!r.intersect(0, 0, src.getWidth(), src.getHeight()) || r.isEmpty()) {
            return src;
        }
        // For example, a 100x80 bitmap with rect (50,60,150,120) is clipped to (50,60,100,80),
        // giving a 50x20 crop.
        return Bitmap.createBitmap(src, r.left, r.top, r.width(), r.height());
    }

    /**
     * 缩放到width x height像素。
     */
    public static Bitmap scale(Bitmap src, int width, int height) {
        if (width <= 0 || height <= 0 || (src.getWidth() == width && src.getHeight() == height)) {
            // A nonpositive target size or an unchanged size returns src itself; otherwise the
            // scaling is filtered.
            return src;
        }
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
