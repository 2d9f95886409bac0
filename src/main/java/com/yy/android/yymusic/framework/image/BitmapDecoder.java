/*
 * Each decode makes two passes over the same source. A bounds-only pass fills outWidth and
 * outHeight. prepare then turns those and the config into a sample size and bitmap format. A
 * second pass decodes the pixels with those options, and it is skipped when prepare found no
 * usable size.
 */
package com.yy.android.yymusic.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.yy.ent.whistle.mobile.R;

/**
 * 按ImageConfig解码图片：以2的幂缩小采样，使结果不大于配置的最大宽高。解码失败时返回null。
 */
public final class BitmapDecoder {

    public static Bitmap decodeFile(String path, ImageConfig config) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = boundsOptions();
        BitmapFactory.decodeFile(path, options);
        prepare(options, config);
        return options.inSampleSize <= 0 ? null : BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeBytes(byte[] data, ImageConfig config) {
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options options = boundsOptions();
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        prepare(options, config);
        return options.inSampleSize <= 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * 图片加载中的占位图（starter_placeholder）；它不是位图资源时把它画成位图。
     */
    public static Bitmap decodePlaceholder(Context context, ImageConfig config) {
        // When the resource cannot be decoded as a bitmap, the bounds pass gives no size or the
        // second pass returns null. The drawable is then drawn onto a new bitmap below.
        int resId = R.drawable.starter_placeholder;
        BitmapFactory.Options options = boundsOptions();
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        prepare(options, config);
        if (options.inSampleSize > 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
            if (bitmap != null) {
                return bitmap;
            }
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        // When the drawable has no intrinsic size, a quarter of the configured maximum is used, so
        // a max width of 400 gives 100.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : config.getMaxWidth() / 4;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : config.getMaxHeight() / 4;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config.getBitmapConfig());
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static BitmapFactory.Options boundsOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        return options;
    }

    /**
     * 由读出的宽高定采样率；读不出宽高时inSampleSize置0表示不可解码。
     */
    private static void prepare(BitmapFactory.Options options, ImageConfig config) {
        // Bounds mode must be switched off here, or the second pass would again return no pixels.
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config.getBitmapConfig();
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            options.inSampleSize = 0;
            return;
        }
        int sample = 1;
        // For a 1000x600 image with a 400x400 max: 1000/1 and 1000/2 are over 400, while 1000/4 is
        // 250 and 600/4 is 150, so sample ends at 4.
        while (options.outWidth / sample > config.getMaxWidth() || options.outHeight / sample > config.getMaxHeight()) {
            sample *= 2;
        }
        options.inSampleSize = sample;
    }
}
