/*
 * Wraps one fixed File; getFile creates any missing parent directories and an empty file before
 * returning it, so callers need no existence check.
 */
package com.yy.android.bass.util.file;

import java.io.File;
import java.io.IOException;

/**
 * 指向一个文件路径的帮助对象，取文件时保证文件存在。
 */
public final class FileHelper {

    private final File file;

    private FileHelper(File file) {
        this.file = file;
    }

    public static FileHelper of(String path) {
        return new FileHelper(new File(path));
    }

    /**
     * 返回该文件；文件不存在时先创建它（及其父目录）为空文件。
     *
     * @throws IOException 无法创建文件
     */
    public File getFile() throws IOException {
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("can not create dir " + parent);
            }
            // createNewFile also returns false when another caller created the file first; only a
            // file that is still missing counts as failure.
            if (!file.createNewFile() && !file.exists()) {
                throw new IOException("can not create file " + file);
            }
        }
        return file;
    }
}
