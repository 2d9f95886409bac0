/*
 * Carries a decoded bitmap and its URL from a pool thread back to the main thread.
 */
package com.yy.android.yymusic.framework.image;

import android.graphics.Bitmap;

/**
 * 后台取得并解码的图片，交给ImageLoader.handleResponse在主线程放入缓存并交付。
 */
final class ImageResponse {

    final String url;

    final Bitmap bitmap;

    ImageResponse(String url, Bitmap bitmap) {
        this.url = url;
        this.bitmap = bitmap;
    }
}
