/*
 * Pairs the delivered drawable with its request, so one listener serving many requests can tell
 * which one finished.
 */
package com.yy.android.yymusic.framework.image;

import android.graphics.drawable.BitmapDrawable;

/**
 * 图片请求的结果：请求本身和解码得到的图片。
 */
public final class ImageResult {

    public final ImageRequest request;

    public final BitmapDrawable drawable;

    public ImageResult(ImageRequest request, BitmapDrawable drawable) {
        this.request = request;
        this.drawable = drawable;
    }
}
