/*
 * Stores each cache entry as one UTF-8 text file, named by the hash of its key, in a directory for
 * each cache name under the app's cache dir. get, put and remove are synchronized on the store, so
 * only one of them runs at a time on a given store. put replaces the whole file and creates the
 * directory on first use.
 */
package com.yy.android.yymusic.cache;

import com.yy.android.bass.util.codec.HashUtils;
import com.yy.android.bass.util.config.BasicConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 缓存的文件存储：每项一个文件，放在应用cache目录下以缓存名命名的子目录中，文件名是key的哈希值。
 */
final class CacheStore {

    private final File dir;

    CacheStore(String cacheName) {
        // The directory is only named here and is first created by put, so a get on a fresh store
        // finds no file.
        dir = new File(BasicConfig.INSTANCE.getAppContext().getCacheDir(), "cache_" + cacheName);
    }

    private File fileOf(String key) {
        return new File(dir, HashUtils.hash(key));
    }

    /**
     * 读出缓存项的内容。
     *
     * @throws NoSuchKeyException 没有该项
     * @throws CacheException     读取出错
     */
    synchronized String get(String key) throws CacheException {
        File file = fileOf(key);
        // A missing file, or a directory with that name, is reported as NoSuchKeyException, which
        // LoadTask treats as an absent entry rather than a read error.
        if (!file.isFile()) {
            throw new NoSuchKeyException(key);
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding only after all bytes are collected keeps intact a multi-byte character that
            // straddles the boundary of a 4096-byte buffer.
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new CacheException(key, "read cache failed", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // 已读完
                }
            }
        }
    }

    /**
     * 保存缓存项，覆盖已有的内容。
     */
    synchronized void put(String key, String data) throws CacheException {
        // If the directory is missing and cannot be made, the write fails with a CacheException
        // before any file is opened.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new CacheException(key, "can not create cache dir " + dir);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key));
            out.write(data.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new CacheException(key, "write cache failed", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // 写入失败已在上面报告
                }
            }
        }
    }

    synchronized void remove(String key) {
        // The result of delete is ignored, so removing a key that has no file does nothing.
        fileOf(key).delete();
    }
}
