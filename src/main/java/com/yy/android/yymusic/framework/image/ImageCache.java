/*
 * Keeps decoded drawables in an LruCache keyed by URL and sized in kilobytes, and raw image bytes
 * in files under diskDir named by the URL's hash. Disk writes go to a .tmp file that is then
 * renamed, so an interrupted write leaves no partial data under the final name. A failed disk read
 * is logged and treated as a miss. A failed disk write is logged and skipped.
 */
package com.yy.android.yymusic.framework.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.yy.android.bass.util.codec.HashUtils;
import com.yy.android.bass.util.log.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 图片的两级缓存：内存中按URL保存解码后的图片（LRU，按KB计大小），磁盘上按URL的哈希值保存原始图片数据。
 */
final class ImageCache {

    /** 移出内存缓存、可供复用的Bitmap */
    final Set<SoftReference<Bitmap>> reusableBitmaps =
            Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());

    private final LruCache<String, BitmapDrawable> memoryCache;

    private final File diskDir;

    /**
     * @param maxSizeKb 内存缓存的大小（KB）
     * @param diskDir   磁盘缓存目录
     */
    ImageCache(int maxSizeKb, File diskDir) {
        this.diskDir = diskDir;
        memoryCache = new LruCache<String, BitmapDrawable>(maxSizeKb) {
            /**
             * Entries are sized in kilobytes, so maxSize is in KB too. A bitmap under 1 KB counts as 1, so
             * no entry costs nothing.
             */
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                Bitmap bitmap = value.getBitmap();
                if (bitmap == null) {
                    return 1;
                }
                int size;
                // Above API 12 getByteCount is used. Otherwise row bytes times height gives the size.
                if (Build.VERSION.SDK_INT > 12) {
                    // A 200x200 ARGB_8888 bitmap is 160000 bytes, which integer division turns
                    // into 156 KB.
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
            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
                // LruCache calls this on eviction, when put replaces a key, and on evictAll, so
                // clearMemory also sends every entry through here.
                if (RecyclingBitmapDrawable.class.isInstance(oldValue)) {
                    ((RecyclingBitmapDrawable) oldValue).setIsCached(false);
                } else if (Build.VERSION.SDK_INT > 11) {
                    reusableBitmaps.add(new SoftReference<Bitmap>(oldValue.getBitmap()));
                }
            }
        };
    }

    BitmapDrawable get(String key) {
        // LruCache does not accept null keys, so a null key is answered with null here.
        return key == null ? null : memoryCache.get(key);
    }

    void put(String key, BitmapDrawable drawable) {
        if (key == null || drawable == null) {
            return;
        }
        // The mark is set before the drawable enters the cache, and entryRemoved clears it when
        // the drawable leaves.
        if (drawable instanceof RecyclingBitmapDrawable) {
            ((RecyclingBitmapDrawable) drawable).setIsCached(true);
        }
        memoryCache.put(key, drawable);
    }

    void clearMemory() {
        memoryCache.evictAll();
        // The reuse set is cleared after evictAll, because evictAll has just filled it with the
        // removed bitmaps.
        reusableBitmaps.clear();
    }

    private File diskFile(String url) {
        return new File(diskDir, HashUtils.hash(url));
    }

    /**
     * 磁盘缓存中的图片数据，没有时为null。
     */
    byte[] readDisk(String url) {
        File file = diskFile(url);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Logger2.warn(this, "read image cache failed: %s", url, e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    void writeDisk(String url, byte[] data) {
        // If the directory is missing and cannot be created, the data is simply not cached.
        if (!diskDir.exists() && !diskDir.mkdirs()) {
            return;
        }
        File file = diskFile(url);
        File temp = new File(file.getPath() + ".tmp");
        OutputStream out = null;
        try {
            out = new FileOutputStream(temp);
            out.write(data);
            // The stream is closed before the rename so every byte is written under the temp name.
            // It is then set to null so the finally block does not close it twice.
            out.close();
            out = null;
            // If the rename fails, the temp file is removed and this write is lost.
            if (!temp.renameTo(file)) {
                temp.delete();
            }
        } catch (IOException e) {
            Logger2.warn(this, "write image cache failed: %s", url, e);
            temp.delete();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * 删除磁盘缓存的所有文件，返回是否全部删除。
     */
    boolean clearDisk() {
        boolean all = true;
        // listFiles gives null when diskDir is missing or unreadable, and that case counts as all
        // deleted.
        File[] files = diskDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // &= keeps trying every file after a failure, and any single failure makes the
                // result false.
                all &= file.delete();
            }
        }
        return all;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // 已处理完数据
            }
        }
    }
}
