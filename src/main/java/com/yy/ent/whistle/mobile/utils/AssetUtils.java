/*
 * Reads a whole asset into memory and decodes it in one go, so it suits small text files.
 */
package com.yy.ent.whistle.mobile.utils;

import android.content.res.AssetManager;

import com.yy.android.bass.util.log.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的文件。
 */
public final class AssetUtils {

    private AssetUtils() {
    }

    /**
     * The whole asset as text in the given charset; null when it cannot be read.
     */
    public static String readText(AssetManager assets, String fileName, String charsetName) {
        // Starts as null so that the finally block closes the stream only when open succeeded.
        InputStream in = null;
        try {
            in = assets.open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read gives -1 at the end of the asset and may fill only part of the buffer, so only
            // count bytes are copied each time.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so that case also logs and returns null.
            return out.toString(charsetName);
        } catch (IOException e) {
            Logger2.error(AssetUtils.class, "read asset %s failed", fileName, e);
            return null;
        } finally {
            // An error while closing is dropped, so it never changes the text or the null already
            // being returned.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
