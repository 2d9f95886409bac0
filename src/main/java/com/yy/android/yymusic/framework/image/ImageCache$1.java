package com.yy.android.yymusic.framework.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

class ImageCache$1 extends LruCache<String, BitmapDrawable> {
    final ImageCache cache;

    ImageCache$1(ImageCache cache, int maxSize) {
        super(maxSize);
        this.cache = cache;
    }

    /**
     * Entries are sized in kilobytes, so maxSize is in KB too. A bitmap under 1 KB counts as 1, so
     * no entry costs nothing.
     */
    protected int sizeOf(String key, BitmapDrawable value) {
        Bitmap bitmap = value.getBitmap();
        int size;
        // Above API 12 getByteCount is used. Otherwise row bytes times height gives the size.
        if (Build.VERSION.SDK_INT > 12) {
            size = bitmap.getByteCount() / 1024;
        } else {
            size = bitmap.getRowBytes() * bitmap.getHeight() / 1024;
        }

        return (size == 0) ? 1 : size;
    }

    /**
     * A RecyclingBitmapDrawable is only unmarked as cached. Other bitmaps go to the reuse pool
     * above API 11 through soft references, so memory pressure can still reclaim them.
     */
    protected void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
        if(RecyclingBitmapDrawable.class.isInstance(oldValue)) {
            ((RecyclingBitmapDrawable)oldValue).setIsCached(false);
        }else if(Build.VERSION.SDK_INT > 11) {
            cache.reusableBitmaps.add(new SoftReference(oldValue.getBitmap()));
        }

    }
}
