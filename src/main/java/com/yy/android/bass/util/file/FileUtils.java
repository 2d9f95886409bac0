/*
 * Static helpers built on the app cache directory, which comes from BasicConfig or else the
 * context's own cache directory, plus directories on external storage and string splitting of
 * paths by File.separatorChar. copyFile lists every source file and sums their sizes first, checks
 * free space, then copies chunk by chunk through copyOne. Both copyFile and scanFiles report
 * progress as increments that add up to 100.
 */
package com.yy.android.bass.util.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.yy.android.bass.util.codec.HashUtils;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.log.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 文件工具类：应用的缓存、临时、下载目录，文件名和扩展名，复制、删除和遍历文件。
 */
public final class FileUtils {

    private static final String TEMP_DIR = "temp";

    private static final String PHOTO_DIR = "photo";

    private static final String DOWNLOAD_DIR = "fenbenor" + File.separator + "download";

    private static final String SAVE_DIR = "fenbenor" + File.separator + "picture";

    private static final int BUFFER_SIZE = 8192;

    /**
     * 应用的缓存目录：BasicConfig设置的缓存目录，未设置时为应用私有的cache目录。
     */
    private static File cacheDir() {
        File dir = BasicConfig.INSTANCE.getCacheDir();
        if (dir == null) {
            dir = BasicConfig.INSTANCE.getAppContext().getCacheDir();
        }
        return dir;
    }

    private static File ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 缓存目录的路径，以分隔符结尾，如".../fenbenor/"。
     */
    public static String getCacheRoot() {
        return ensureDir(cacheDir()).getAbsolutePath() + File.separator;
    }

    /**
     * 缓存目录下名为name的文件（只给出路径，不创建文件）。
     */
    public static File getCacheFile(String name) {
        return new File(ensureDir(cacheDir()), name);
    }

    /**
     * 临时目录下名为name的文件（只给出路径，不创建文件）。
     */
    public static File getTempFile(String name) {
        // The temp directory is created inside the cache directory when it is missing; isTempFile
        // tests paths against this same directory.
        return new File(ensureDir(new File(cacheDir(), TEMP_DIR)), name);
    }

    /**
     * 文件是否在临时目录中。
     */
    public static boolean isTempFile(String path) {
        if (path == null) {
            return false;
        }
        // The trailing separator keeps siblings out: with a cache of /c, neither /c/temp2/a.jpg
        // nor the directory /c/temp itself starts with /c/temp/.
        String tempDir = new File(cacheDir(), TEMP_DIR).getAbsolutePath() + File.separator;
        return new File(path).getAbsolutePath().startsWith(tempDir);
    }

    /**
     * 处理后的图片在应用目录中的存放路径：照片目录下同名的文件。
     */
    public static String getTargetPath(String path) {
        // Only the name of path is kept, so /a/x.jpg and /b/x.jpg map to the same target path.
        return new File(ensureDir(new File(cacheDir(), PHOTO_DIR)), getFileName(path)).getAbsolutePath();
    }

    /**
     * 保存图片的目录（外部存储下的fenbenor/picture），不存在时创建。
     */
    public static String getSaveDir() {
        return ensureDir(new File(Environment.getExternalStorageDirectory(), SAVE_DIR)).getAbsolutePath();
    }

    /**
     * 存储目录root下的下载目录，以分隔符结尾。主存储上是root/fenbenor/download/；其它存储上应用只能写自己的目录，
     * 是root/Android/data/包名/files/download/。
     */
    public static String getDownloadDir(String root, boolean primary) {
        String dir;
        // For root /storage/sdcard1, primary gives /storage/sdcard1/ followed by DOWNLOAD_DIR and
        // a separator; otherwise it gives /storage/sdcard1/Android/data/, the package name, then
        // /files/download/.
        if (primary) {
            dir = root + File.separator + DOWNLOAD_DIR;
        } else {
            dir = root + File.separator + "Android" + File.separator + "data" + File.separator
                    + BasicConfig.INSTANCE.getAppContext().getPackageName() + File.separator + "files"
                    + File.separator + "download";
        }
        return dir + File.separator;
    }

    /**
     * 默认的下载存储目录：主外部存储。
     */
    public static String getDefaultDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 存储目录的显示名称，即路径的最后一段，如"/storage/sdcard1"为"sdcard1"。
     */
    public static String getStorageName(String path) {
        return new File(path).getName();
    }

    /**
     * 目录所在存储的可用空间（字节）。
     */
    public static long getAvailableSpace(File dir) {
        // getUsableSpace returns 0 for a path that does not exist, so pass an existing directory.
        return dir.getUsableSpace();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 路径的最后一段，如"/a/b.mp3"为"b.mp3"；path为null时为null。
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int pos = path.lastIndexOf(File.separatorChar);
        // Without any separator the whole string is the name, so b.mp3 gives b.mp3; a path ending
        // in a separator gives an empty string.
        return pos < 0 ? path : path.substring(pos + 1);
    }

    /**
     * 父目录的路径，如"/a/b.mp3"为"/a"；没有父目录时为""。
     */
    public static String getParentPath(String path) {
        int pos = path == null ? -1 : path.lastIndexOf(File.separatorChar);
        // /b.mp3 has its separator at index 0 and gives an empty string, as a bare name does.
        return pos < 0 ? "" : path.substring(0, pos);
    }

    /**
     * 带点的扩展名，如"/a/b.mp3"为".mp3"；文件名没有扩展名时为""。
     */
    public static String getExtension(String path) {
        String name = getFileName(path);
        // Only the name is searched, so /a.d/b gives an empty string; pos <= 0 means a name that
        // merely starts with a dot, such as .nomedia, has no extension.
        int pos = name == null ? -1 : name.lastIndexOf('.');
        return pos <= 0 ? "" : name.substring(pos);
    }

    /**
     * 由路径得出的缓存文件名：路径的哈希值加原扩展名，同一路径总得到同一个名字。
     */
    public static String toFileName(String path) {
        // /a/b.mp3 gives the hash of the whole path followed by .mp3.
        return HashUtils.hash(path) + getExtension(path);
    }

    /**
     * 把Uri（file或content）转成文件路径，转不了时为null。
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Only the DATA column is requested. A provider without that column yields a
                // negative index or throws a RuntimeException, and in both cases the result is
                // null; the finally block closes the cursor on every path.
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                Logger2.error(FileUtils.class, e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * 删除文件或整个目录，返回删除后是否已不存在。
     */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        // Errors during deletion are not reported here; the result comes from checking afterwards,
        // so a path that never existed also gives true.
        deleteRecursively(new File(path));
        return !new File(path).exists();
    }

    private static void deleteRecursively(File file) {
        // Children go first because File.delete removes only empty directories; a directory whose
        // listing fails is simply deleted directly.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * 复制文件或目录，成功时返回true。
     */
    public static boolean copyFile(String srcPath, String dstPath) {
        try {
            copyFile(srcPath, dstPath, null);
            return true;
        } catch (CustomFileException e) {
            Logger2.error(FileUtils.class, "copy %s to %s failed", srcPath, dstPath, e);
            return false;
        }
    }

    /**
     * 把文件srcPath复制为dstPath，或把目录srcPath下的所有文件复制到目录dstPath下。
     * listener收到的进度是增量，全部复制完时合计100；listener.isCancelled()为true时停止复制。
     *
     * @throws FileNoSpaceException        目标存储的可用空间不够
     * @throws TargetNotPreparedException 目标目录无法创建
     * @throws CustomFileException         源文件不存在或读写出错
     */
    public static void copyFile(String srcPath, String dstPath, ProgressListener listener)
            throws CustomFileException {
        File src = new File(srcPath);
        File dst = new File(dstPath);
        if (!src.exists()) {
            throw new CustomFileException();
        }
        // Every file is listed and its size summed before any byte is written, so the space check
        // and the percentages both use the full total.
        List<File> files = new ArrayList<File>();
        collectFiles(src, files);
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        // A directory is copied into dst itself and a single file into the parent of dst; a
        // relative dst such as b.txt has no parent, which makes dstRoot null.
        File dstRoot = src.isDirectory() ? dst : dst.getParentFile();
        if (dstRoot != null && !dstRoot.exists() && !dstRoot.mkdirs()) {
            throw new TargetNotPreparedException();
        }
        // Space is checked on the nearest existing directory at or above dstRoot, and the check is
        // skipped when there is none.
        File existing = dstRoot;
        while (existing != null && !existing.exists()) {
            existing = existing.getParentFile();
        }
        if (existing != null && existing.getUsableSpace() < total) {
            throw new FileNoSpaceException();
        }
        byte[] buffer = new byte[BUFFER_SIZE];
        for (File f : files) {
            // Cancellation returns without an exception; files already copied, and a partly
            // written file when copyOne stops midway, stay in place.
            if (listener != null && listener.isCancelled()) {
                return;
            }
            // The source path plus its separator is cut off and the rest is rebuilt under dst:
            // copying /a/dir to /b turns /a/dir/x/y.jpg into /b/x/y.jpg.
            File target = src.isDirectory()
                    ? new File(dst, f.getAbsolutePath().substring(src.getAbsolutePath().length() + 1))
                    : dst;
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new TargetNotPreparedException();
            }
            if (!copyOne(f, target, total, buffer, listener)) {
                return;
            }
        }
        // When every file is empty, or the directory holds no files, copyOne reports nothing, so
        // one final 100 still brings the listener's total to 100.
        if (total == 0 && listener != null) {
            listener.onProgress(srcPath, 100f);
        }
    }

    /**
     * Each chunk is reported as read * 100 / total percent, so a 16384-byte total copied in two
     * 8192-byte chunks reports 50 twice. Returns false only when cancelled; an IOException is
     * logged and becomes CustomFileException, and both streams are closed either way.
     */
    private static boolean copyOne(File src, File dst, long total, byte[] buffer, ProgressListener listener)
            throws CustomFileException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (listener != null && listener.isCancelled()) {
                    return false;
                }
                out.write(buffer, 0, read);
                if (listener != null && total > 0) {
                    listener.onProgress(src.getAbsolutePath(), read * 100f / total);
                }
            }
            return true;
        } catch (IOException e) {
            Logger2.error(FileUtils.class, e);
            throw new CustomFileException();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void collectFiles(File file, List<File> files) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collectFiles(child, files);
                }
            }
        } else {
            files.add(file);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // 关闭失败不影响结果
            }
        }
    }

    /**
     * 遍历所有存储目录下的文件（跳过隐藏文件和目录），每个文件回调一次onProgress(文件路径, 进度增量)，
     * 全部遍历完时进度合计100；listener.isCancelled()为true时停止。
     */
    public static void scanFiles(ProgressListener listener) {
        // listener must be non-null. With no storage paths the whole 100 is reported at once under
        // an empty path; otherwise each root gets an equal share, for example 50 each for two
        // roots.
        List<String> roots = StorageUtils.getAllStoragePaths();
        if (roots.isEmpty()) {
            listener.onProgress("", 100f);
            return;
        }
        // Holds the canonical paths of directories already listed, so a root that resolves to one
        // already scanned, for instance through a link, is not walked twice.
        Set<String> visited = new HashSet<String>();
        float share = 100f / roots.size();
        for (String root : roots) {
            if (listener.isCancelled()) {
                return;
            }
            scan(new File(root), share, listener, visited);
        }
    }

    /**
     * A file reports its whole share. A directory splits its share equally among children whose
     * names do not start with a dot, giving 12.5 each to 4 children of a 50 share. A directory
     * with no such children, one that cannot be listed, or one already visited reports its whole
     * share at once, so an uncancelled walk adds up to share. A missing path is not a directory,
     * so it reports as a file.
     */
    private static void scan(File file, float share, ProgressListener listener, Set<String> visited) {
        if (file.isDirectory()) {
            String canonical;
            try {
                canonical = file.getCanonicalPath();
            } catch (IOException e) {
                canonical = file.getAbsolutePath();
            }
            File[] children = visited.add(canonical) ? file.listFiles() : null;
            List<File> visible = new ArrayList<File>();
            if (children != null) {
                for (File child : children) {
                    if (!child.getName().startsWith(".")) {
                        visible.add(child);
                    }
                }
            }
            if (visible.isEmpty()) {
                listener.onProgress(file.getAbsolutePath(), share);
                return;
            }
            float childShare = share / visible.size();
            for (File child : visible) {
                if (listener.isCancelled()) {
                    return;
                }
                scan(child, childShare, listener, visited);
            }
        } else {
            listener.onProgress(file.getAbsolutePath(), share);
        }
    }
}
